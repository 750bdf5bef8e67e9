/*
 * Declares an empty adapter class with no members.
 */
package com.evnora.playlet.home.adapter;

public class Item2ListAdapter  {

}
