/* Stand-in for the Aliyun player SDK (com.aliyun.player), not served by the registry: written from the app's calls. */
package com.aliyun.player;

public interface IListPlayer extends IPlayer {
    enum SceneType { SCENE_SHORT }

    enum StrategyType { STRATEGY_DYNAMIC_PRELOAD_DURATION }

    enum MultiBitratesMode { MultiBitratesMode_Default }

    void setPreloadScene(SceneType sceneType);

    void setPreloadCount(int prev, int next);

    void enablePreloadStrategy(StrategyType strategyType, boolean enable);

    void setPreloadStrategy(StrategyType strategyType, String json);

    void SetMultiBitratesMode(MultiBitratesMode mode);

    void clear();
}
