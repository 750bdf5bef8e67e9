/*
 * Declares a class that has no members, state or behaviour.
 */
package com.evnora.playlet.video

class VideoHandleGuideDelegate {

}
