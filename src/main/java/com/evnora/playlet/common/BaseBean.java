/*
 * Empty base class: it declares no fields or methods.
 */
package com.evnora.playlet.common;

public class BaseBean {
}
