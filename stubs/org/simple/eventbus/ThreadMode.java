/* Stand-in for AndroidEventBus (org.simple.eventbus), not served by the registry: written from the app's calls. */
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered on the main thread. */
    MAIN,
    /** Delivered on the posting thread. */
    POST
}
