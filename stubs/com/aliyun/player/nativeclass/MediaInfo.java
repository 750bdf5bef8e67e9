/* Stand-in for the Aliyun player SDK (com.aliyun.player), not served by the registry: written from the app's calls. */
package com.aliyun.player.nativeclass;

public class MediaInfo {
}
