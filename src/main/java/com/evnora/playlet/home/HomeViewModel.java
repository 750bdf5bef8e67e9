/*
 * Chooses a column id from the current language and uses it to read that column's type list from
 * the shared HomeModule response. Each lookup starts with GetColumNum, which also stores the id in
 * HomeModule.columnId. That list must already be loaded before GetIDByType or GetTypeKey runs.
 */
package com.evnora.playlet.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evnora.playlet.api.response.ResColumnTypeList;
import com.evnora.playlet.mgr.LanguageMgr;
import com.evnora.playlet.module.HomeModule;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class HomeViewModel extends BaseViewModel<BaseModel> {

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
    public void InitViewModel(){}
    /**
     * The default of 39 is the same as the EN value, and it is kept when no branch matches.
     */
    public int GetColumNum(){
        String strLanguage = LanguageMgr.getInstance().GetLanguage();
        int nColum = 39;
        if(strLanguage == "EN"){
            nColum = 39;
        } else if (strLanguage == "CN") {
            nColum = 47;
        } else if (strLanguage == "TC") {
            nColum = 57;
        }
        HomeModule.getInstance().columnId = nColum;
        return nColum;
    }
    /**
     * Returns the column_type_id of the first entry whose show_type equals nType. If none matches,
     * it returns the first entry's id, so the list must hold at least one entry.
     */
    public int GetIDByType(int nType){
        int nColum = GetColumNum();
        List<ResColumnTypeList.ColumnType> mColumnList =  HomeModule.getInstance().resColumnTypeList.data.get(String.valueOf(nColum));
        for(int i=0;i<mColumnList.size();i++){
            if(mColumnList.get(i).show_type == nType){
                return mColumnList.get(i).column_type_id;
            }
        }
        return mColumnList.get(0).column_type_id;
    }
    /**
     * With column 47 this returns "[47]".
     */
    public String GetStringColumNum(){
        return "["+GetColumNum() + "]";
    }
    /**
     * Joins every column_type_id in list order, so ids 3, 5 and 8 give "[3, 5, 8]" and an empty
     * list gives "[]".
     */
    public String GetTypeKey(){
        int nColum = GetColumNum();
        List<ResColumnTypeList.ColumnType> mColumnList =  HomeModule.getInstance().resColumnTypeList.data.get(String.valueOf(nColum));
        List<Integer> types = new ArrayList<>();
        for(int i=0;i<mColumnList.size();i++){
            types.add(mColumnList.get(i).column_type_id);
        }
        StringBuilder result = new StringBuilder();
        result.append("[");
        for (int i = 0; i < types.size(); i++) {
            result.append(types.get(i));
            if (i < types.size() - 1) {
                result.append(", ");
            }
        }
        result.append("]");
        return result.toString();
    }
}
