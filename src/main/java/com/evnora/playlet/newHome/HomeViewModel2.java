/*
 * View model for a home screen with no behaviour of its own: both constructors pass straight to
 * BaseViewModel, and InitViewModel does nothing.
 */
package com.evnora.playlet.newHome;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class HomeViewModel2 extends BaseViewModel<BaseModel> {
    public HomeViewModel2(@NonNull Application application) {
        super(application);
    }

    public HomeViewModel2(@NonNull Application application, BaseModel model) {
        super(application, model);
    }
    public void InitViewModel() {}
}
