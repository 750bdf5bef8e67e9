/*
 * Forwards recommendation requests to RecommendModule's shared instance. Each SendMsg call asks
 * for a batch sized by limit, which starts at 10.
 */
package com.evnora.playlet.recommend;

import android.app.Application;

import com.evnora.playlet.module.RecommendModule;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class RecommendViewModel extends BaseViewModel<BaseModel> {

    int limit = 10;


    public RecommendViewModel(Application application) {
        super(application);
    }

    public void InitViewModel() {

    }

    public void SendMsg() {
        RecommendModule.getInstance().SendTheaterRecommend(limit);
    }



}
