/*
 * Declares a class in the manager package that has no fields or methods.
 */
package com.evnora.playlet.mgr;

public class GoogleLoginMgr {
}
