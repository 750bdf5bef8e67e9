/*
 * Holds the home screen's data as a lazily created singleton. It requests tab and column data
 * through the inherited facade calls and caches each successful response in public fields or in a
 * map keyed by column type. It then posts an EventBus event under a string tag so views can read
 * the cache. Tab order combines the server sort values with per-day click counts stored in MMKV.
 * The class also keeps the on-screen rectangles of several floating views and tests other
 * rectangles for overlap with them.
 */
package com.evnora.playlet.module;

import com.evnora.playlet.R;
import com.evnora.playlet.api.facade.HomeFacade;
import com.evnora.playlet.api.response.ResColumnList;
import com.evnora.playlet.api.response.ResColumnTypeList;
import com.evnora.playlet.api.response.ResHomeTabTypeList;
import com.evnora.playlet.api.response.ResZoneColumnList;
import com.evnora.playlet.api.response.ResZoneColumnListNew;
import com.evnora.playlet.api.response.ResZoneColumnType;
import com.evnora.playlet.newHome.bean.HomeTitleAmtBean;
import com.evnora.playlet.util.HelpUtils;
import com.tencent.mmkv.MMKV;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class HomeModule extends HomeFacade {
    private static HomeModule instance;
    /**
     * Dropping the instance discards all instance state. The static lastRefreshTime survives, so a
     * tab refresh within 3 seconds of the last success is still skipped after Clear.
     */
    public static void Clear()
    {
        instance=null;
    }
    public static synchronized HomeModule getInstance() {
        if (instance == null) {
            instance = new HomeModule();
        }
        return instance;
    }

    public ResColumnTypeList resColumnTypeList;
    public ResHomeTabTypeList resHomeTabTypeList;
    public ResZoneColumnList resZoneColumnList;
    public int columnId;
    /**
     * Created on the first successful SendColumnList and null until then. It holds the newest
     * ResColumnList for each column type id.
     */
    public Map<Integer, ResColumnList> mapResColumnList;

    public boolean isScrolling;//用户是否快速滑动过
    /**
     * -1 means no successful tab-list fetch yet. Otherwise it holds the epoch milliseconds of the
     * last success, which SendColumnTopColumnTypeList uses to throttle.
     */
    public static long lastRefreshTime=-1;//上次刷新

    //miniDrama
    public ResZoneColumnType resZoneColumnType;
    public ResZoneColumnListNew.Data topTrends;
    public int topTrendsInListStart=-1;
    public int topTrendsInListSize=-1;
    public int topTrendsHomeTabPosition=-1;
    public int topTrendsPage=-1;

    public int CurHomeTabSelectIndex;//当前选择的Tab
    public int CurSelectIndex;
    public int CurSelectIndexCollect=-1;//收藏列表选择的Tab
    /**
     * Errors are ignored. On success the response is cached and posted under "on_short_title" for
     * listeners to read.
     */
    public void SendColumnZoneColumnType(int ColumnTypeId){
        send_column_zone_column_type(ColumnTypeId,new SimpleCallBack<ResZoneColumnType>() {
            @Override
            public void onError(ApiException e) {
            }
            @Override
            public void onSuccess(ResZoneColumnType response) {
                resZoneColumnType=response;
                EventBus.getDefault().post(resZoneColumnType,"on_short_title");
            }
        });
    }
    /**
     * Requests the home tab list unless the logged-in device has is_black==1 or the last success
     * was under 3 seconds ago. Example: a success at t=10000 ms and a call at t=12500 give
     * difference 9500 <= 10000, so the call is skipped; at t=13001 the difference is 10001 and the
     * request goes out. The timestamp changes only on success, so a failed request never blocks a
     * retry.
     */
    public void SendColumnTopColumnTypeList(){
        if (AccountModule.getInstance().resDeviceLogin!=null){
            if (AccountModule.getInstance().resDeviceLogin.data!=null){
                if (AccountModule.getInstance().resDeviceLogin.data.is_black==1){
                    return;
                }
            }
        }
        if (lastRefreshTime!=-1){
            long difference=System.currentTimeMillis()-3000;
            if (difference<=lastRefreshTime){
                return;
            }
        }
        send_column_top_column_type_list(new SimpleCallBack<ResHomeTabTypeList>() {
            @Override
            public void onError(ApiException e) {
            }
            @Override
            public void onSuccess(ResHomeTabTypeList response) {
                if (response!=null){
                    if (response.data!=null){
                        resHomeTabTypeList=response;
                        lastRefreshTime=System.currentTimeMillis();
                        // Stamps each tab with its server index. After GetClickTitle reorders the
                        // list, position still holds that index.
                        for (int i = 0; i <resHomeTabTypeList.data.size(); i++) {
                            resHomeTabTypeList.data.get(i).position=i;
                        }
                        EventBus.getDefault().post(resHomeTabTypeList,"on_home_tab_type_list");
                    }
                }
            }
        });
    }
    /**
     * Linear search by column_type_id. It returns 0 for a match on the first tab, for no match and
     * for an empty or absent list, so callers cannot tell these cases apart.
     */
    public int GetResHomeTabTypeListIndex(long ColumnId)
    {
        if (resHomeTabTypeList==null|| resHomeTabTypeList.data.isEmpty()) return 0;
        for (int i = 0; i < resHomeTabTypeList.data.size(); i++) {
            if (resHomeTabTypeList.data.get(i).column_type_id==ColumnId) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Returns -1 when there is no list. Otherwise position must lie in 0..size-1, or get throws
     * IndexOutOfBoundsException.
     */
    public int getResHomeTabTypeListData(int position)
    {
        if (resHomeTabTypeList==null|| resHomeTabTypeList.data.isEmpty()) return -1;
        return resHomeTabTypeList.data.get(position).column_type_id;
    }
    /**
     * Errors are ignored. On success either branch leaves the map holding the newest response for
     * the type. Only the type id is posted, so listeners fetch the data through GetResColumnList.
     */
    public void SendColumnList(int column_type_id){
        send_column_column_list(column_type_id,new SimpleCallBack<ResColumnList>() {
            @Override
            public void onError(ApiException e) {
            }
            @Override
            public void onSuccess(ResColumnList response) {
                if (mapResColumnList==null){
                    mapResColumnList=new HashMap<>();
                }
                if (mapResColumnList.containsKey(column_type_id)){
                    mapResColumnList.replace(column_type_id,response);
                }else{
                    mapResColumnList.put(column_type_id,response);
                }
                EventBus.getDefault().post(column_type_id,"on_short_list_data");
            }
        });
    }
    /**
     * Call only after at least one successful SendColumnList, since the map is null before then.
     * Returns null for a type that has not been loaded.
     */
    public ResColumnList GetResColumnList(int columnTypeID){
        if (!mapResColumnList.containsKey(columnTypeID)) return null;

        return mapResColumnList.get(columnTypeID);
    }
    /**
     * Each box holds x, y, width and height in that order. All values are zero until the matching
     * Save method runs.
     */
    public int[] sVipWeeklyBox=new int[4];
    public int[] historyBox=new int[4];
    public int[] sVipGraceBox=new int[4];
    public int[] sRestoreSubscriptionBox=new int[4];
    public int[] lastChanceBox=new int[4];
    public void SaveSVipWeeklyBox(int x,int y,int width,int height)
    {
        sVipWeeklyBox[0]=x;
        sVipWeeklyBox[1]=y;
        sVipWeeklyBox[2]=width;
        sVipWeeklyBox[3]=height;
    }
    /**
     * Overlap test with strict inequalities, so rectangles that only share an edge do not count.
     * Example: with the saved box (0,0,100,50), the query (100,10,20,20) fails because 0+100 > 100
     * is false, while (90,10,20,20) overlaps because 110>0, 100>90, 30>0 and 50>10.
     */
    public boolean IsOverlappingSvipWeeklyBox(int x2,int y2,int width,int height)
    {
        int x1=sVipWeeklyBox[0];
        int y1=sVipWeeklyBox[1];
        int width1=sVipWeeklyBox[2];
        int height1=sVipWeeklyBox[3];
        return  x2 + width > x1 && x1 + width1 > x2 && y2 + height > y1 && y1 + height1 > y2;

    }
    public void SaveHistoryBox(int x,int y,int width,int height)
    {
        historyBox[0]=x;
        historyBox[1]=y;
        historyBox[2]=width;
        historyBox[3]=height;
    }
    public boolean IsOverlappingHistoryBox(int x2,int y2,int width,int height)
    {
        int x1 = historyBox[0];
        int y1 = historyBox[1];
        int width1 = historyBox[2];
        int height1 = historyBox[3];
        return  x2 + width > x1 && x1 + width1 > x2 && y2 + height > y1 && y1 + height1 > y2;
    }
    public void SaveSVipGraceBox(int x,int y,int width,int height)
    {
        sVipGraceBox[0]=x;
        sVipGraceBox[1]=y;
        sVipGraceBox[2]=width;
        sVipGraceBox[3]=height;
    }
    public boolean IsOverlappingSVipGraceBox(int x2,int y2,int width,int height)
    {
        int x1 = sVipGraceBox[0];
        int y1 = sVipGraceBox[1];
        int width1 = sVipGraceBox[2];
        int height1 = sVipGraceBox[3];
        return  x2 + width > x1 && x1 + width1 > x2 && y2 + height > y1 && y1 + height1 > y2;
    }
    public void saveRestoreSubscriptionBox(int x,int y,int width,int height)
    {
        sRestoreSubscriptionBox[0]=x;
        sRestoreSubscriptionBox[1]=y;
        sRestoreSubscriptionBox[2]=width;
        sRestoreSubscriptionBox[3]=height;
    }

    public void saveLastChanceBox(int x,int y,int width,int height)
    {
        lastChanceBox[0]=x;
        lastChanceBox[1]=y;
        lastChanceBox[2]=width;
        lastChanceBox[3]=height;
    }
    public boolean IsOverlappingLastChanceBox(int x2,int y2,int width,int height)
    {
        int x1 = lastChanceBox[0];
        int y1 = lastChanceBox[1];
        int width1 = lastChanceBox[2];
        int height1 = lastChanceBox[3];
        return  x2 + width > x1 && x1 + width1 > x2 && y2 + height > y1 && y1 + height1 > y2;
    }
    /**
     * Loads today's record for the current user under the key "<date>_title_<uid>", creating it if
     * absent. It records the click through SaveTitle(ColumnId, 1) and writes the bean back, so
     * MMKV keeps one bean per day and user.
     */
    public void SaveClickTitle(String ColumnId, int value)
    {
        String data=HelpUtils.getCurrentDate();
        MMKV kv = MMKV.defaultMMKV();
        String titleKey = data+"_title_"+ AccountModule.getInstance().getUserID().intValue();
        HomeTitleAmtBean homeTitleAmt=kv.decodeParcelable(titleKey,HomeTitleAmtBean.class);
        if (homeTitleAmt==null){
            homeTitleAmt=new HomeTitleAmtBean();
        }
        homeTitleAmt.date=data;
        homeTitleAmt.SaveTitle(ColumnId,1);
        kv.encode(titleKey,homeTitleAmt);
    }
    /**
     * Adds stored click counts from seven earlier days (offsets -7 through -1 passed to
     * getRelativeDate) to the sort value of each non-pinned tab. It then sorts descending if the
     * non-pinned sum reaches 30. If any day has a record, resHomeTabTypeList must be loaded. Sort
     * values accumulate on the cached tab objects, so each call adds the counts again.
     */
    public void GetClickTitle()
    {
        List<HomeTitleAmtBean> homeTitleAmtList=new ArrayList<>();
        // collect the click counts of the last 7 days
        for (int i = 0; i < 7; i++) {
            String date=HelpUtils.getRelativeDate(i-7);
            HomeTitleAmtBean homeTitleAmtBean=GetClickTitleBean(date);
            if (homeTitleAmtBean!=null){
                homeTitleAmtList.add(homeTitleAmtBean);
            }
        }
        for (int i = 0; i < homeTitleAmtList.size(); i++) {
            for (int j = 0; j < resHomeTabTypeList.data.size(); j++) {
                HomeTitleAmtBean homeTitleAmtBean=homeTitleAmtList.get(i);
                ResHomeTabTypeList.Data data=resHomeTabTypeList.data.get(j);
                // Pinned tabs get Integer.MAX_VALUE so the descending sort places them first. This
                // happens only inside the day loop, so with no stored records pinned tabs keep
                // their server sort.
                if (data.is_first==1) data.sort=Integer.MAX_VALUE;
                if (homeTitleAmtBean.titleMap.containsKey(String.valueOf(data.column_type_id))){
                    if (data.is_first==0){  //不是置顶，置顶位置不改变
                        int value=homeTitleAmtBean.titleMap.get(String.valueOf(data.column_type_id));
                        data.sort=data.sort+value;
                    }
                }
            }
        }
        // Pinned tabs are excluded here, so MAX_VALUE never enters the sum. Example: non-pinned A
        // (sort 5, 20 clicks) and B (sort 20, 0 clicks) give 25+20=45 >= 30, and the order becomes
        // pinned, A, B.
        int sumValue=0;
        for (int i = 0; i < resHomeTabTypeList.data.size(); i++) {
            ResHomeTabTypeList.Data data=resHomeTabTypeList.data.get(i);
            if (data.is_first==0){  //不是置顶，置顶位置不改变
                sumValue+=data.sort;
            }
        }
        // Below 30 the list keeps its current order, even though the sort values were already
        // raised above.
        if (sumValue<30) return;
        Collections.sort(resHomeTabTypeList.data, new Comparator<ResHomeTabTypeList.Data>() {
            @Override
            public int compare(ResHomeTabTypeList.Data l, ResHomeTabTypeList.Data r) {
                // Comparing r to l gives descending order. Collections.sort is stable, so tabs
                // with equal sort keep their relative order.
                return Integer.compare(r.sort, l.sort);
            }
        });


    }
    /**
     * Returns null when nothing is stored for that date and the current user.
     */
    public HomeTitleAmtBean GetClickTitleBean(String date)
    {
        MMKV kv =MMKV.defaultMMKV();
        String titleKey = date+"_title_"+ AccountModule.getInstance().getUserID().intValue();
        HomeTitleAmtBean homeTitleAmt=kv.decodeParcelable(titleKey,HomeTitleAmtBean.class);
        return homeTitleAmt;
    }
    /**
     * Maps title types 1 to 6 to colour resources. Any other value falls back to the colour used
     * for type 1.
     */
    public int GetColorInt(int titleType)
    {
        if (1==titleType) return R.color.ccAA3838;
        if (2==titleType) return R.color.ccC46326;
        if (3==titleType) return R.color.cc388AAA;
        if (4==titleType) return R.color.cc4C509B;
        if (5==titleType) return R.color.ccAA3884;
        if (6==titleType) return R.color.cc58AA38;
        return R.color.ccAA3838;
    }
}
