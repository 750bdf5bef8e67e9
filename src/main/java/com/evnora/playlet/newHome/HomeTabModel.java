/*
 * Empty model for the home tabs that adds nothing to the mvvmhabit BaseModel.
 */
package com.evnora.playlet.newHome;

import me.goldze.mvvmhabit.base.BaseModel;

public class HomeTabModel extends BaseModel {
}
