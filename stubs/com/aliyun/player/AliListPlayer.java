/* Stand-in for the Aliyun player SDK's AliListPlayer, not served by the registry: written from the app's calls.
   Keeps the added sources by uid; moveTo makes one the current source and prepares it. No preloading. */
package com.aliyun.player;

import com.aliyun.player.nativeclass.PreloadConfig;
import com.aliyun.player.source.UrlSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer implements IListPlayer {
    private final Map<String, String> urls = Collections.synchronizedMap(new HashMap<>());

    AliListPlayer() {
    }

    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    public boolean moveTo(String uid) {
        String url = urls.get(uid);
        if (url == null) return false;
        UrlSource source = new UrlSource();
        source.setUri(url);
        setDataSource(source);
        prepare();
        return true;
    }

    @Override
    public void clear() {
        urls.clear();
    }

    public void updatePreloadConfig(PreloadConfig config) {
    }

    @Override
    public void setPreloadScene(SceneType sceneType) {
    }

    @Override
    public void setPreloadCount(int prev, int next) {
    }

    @Override
    public void enablePreloadStrategy(StrategyType strategyType, boolean enable) {
    }

    @Override
    public void setPreloadStrategy(StrategyType strategyType, String json) {
    }

    @Override
    public void SetMultiBitratesMode(MultiBitratesMode mode) {
    }
}
