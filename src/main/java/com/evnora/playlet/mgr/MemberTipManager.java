/*
 * Declares a class in the manager package with no fields or methods.
 */
package com.evnora.playlet.mgr;

public class MemberTipManager {
}
