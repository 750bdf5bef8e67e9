/*
 * Maps the twelve R.layout values of this package to their binding classes for androidx data
 * binding. A layoutId is first turned into a local number from 1 to 12 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder then requires the root view's tag to
 * equal that layout's "layout/<name>_0" string before it builds the matching *BindingImpl.
 * getLayoutId goes the other way, from such a tag to the R.layout value, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding ids through InnerBrLookup.
 * collectDependencies adds one further mapper from the androidx base adapters library.
 */
package com.evnora.playlet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.playlet.databinding.ActivityEarnRewardsBindingImpl;
import com.evnora.playlet.databinding.ActivityMainBindingImpl;
import com.evnora.playlet.databinding.ActivityTopupBindingImpl;
import com.evnora.playlet.databinding.FragmentAutoUnlockHistoryBindingImpl;
import com.evnora.playlet.databinding.FragmentHomeBindingImpl;
import com.evnora.playlet.databinding.FragmentHomeNewBindingImpl;
import com.evnora.playlet.databinding.FragmentLanguageSelectionBindingImpl;
import com.evnora.playlet.databinding.FragmentLoginBindingImpl;
import com.evnora.playlet.databinding.FragmentMylistBindingImpl;
import com.evnora.playlet.databinding.FragmentRecommendBindingImpl;
import com.evnora.playlet.databinding.FragmentShortsListBindingImpl;
import com.evnora.playlet.databinding.FragmentViewListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYEARNREWARDS = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYTOPUP = 3;

  private static final int LAYOUT_FRAGMENTAUTOUNLOCKHISTORY = 4;

  private static final int LAYOUT_FRAGMENTHOME = 5;

  private static final int LAYOUT_FRAGMENTHOMENEW = 6;

  private static final int LAYOUT_FRAGMENTLANGUAGESELECTION = 7;

  private static final int LAYOUT_FRAGMENTLOGIN = 8;

  private static final int LAYOUT_FRAGMENTMYLIST = 9;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 10;

  private static final int LAYOUT_FRAGMENTSHORTSLIST = 11;

  private static final int LAYOUT_FRAGMENTVIEWLIST = 12;

  /**
   * Translates an R.layout value into one of the local numbers above; it is filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Runs once at class initialisation, so the table is complete before either getDataBinder
    // reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.activity_earn_rewards, LAYOUT_ACTIVITYEARNREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.activity_topup, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_auto_unlock_history, LAYOUT_FRAGMENTAUTOUNLOCKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_language_selection, LAYOUT_FRAGMENTLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_mylist, LAYOUT_FRAGMENTMYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_shorts_list, LAYOUT_FRAGMENTSHORTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnora.playlet.R.layout.fragment_view_list, LAYOUT_FRAGMENTVIEWLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the whole block, so this method returns null for
    // it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must come with a tagged root view; a null tag is treated as an error, not
      // as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and either builds that layout's binding
      // or throws, so a known layout never reaches the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEARNREWARDS: {
          // The tag must be exactly this string: a view tagged "layout/activity_earn_rewards_0"
          // with layoutId activity_earn_rewards yields an ActivityEarnRewardsBindingImpl, while
          // any other tag throws an IllegalArgumentException naming the layout.
          if ("layout/activity_earn_rewards_0".equals(tag)) {
            return new ActivityEarnRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earn_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUP: {
          if ("layout/activity_topup_0".equals(tag)) {
            return new ActivityTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTOUNLOCKHISTORY: {
          if ("layout/fragment_auto_unlock_history_0".equals(tag)) {
            return new FragmentAutoUnlockHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_unlock_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGESELECTION: {
          if ("layout/fragment_language_selection_0".equals(tag)) {
            return new FragmentLanguageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIST: {
          if ("layout/fragment_mylist_0".equals(tag)) {
            return new FragmentMylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mylist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTSLIST: {
          if ("layout/fragment_shorts_list_0".equals(tag)) {
            return new FragmentShortsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shorts_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWLIST: {
          if ("layout/fragment_view_list_0".equals(tag)) {
            return new FragmentViewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so even a known layout that passes the tag check gets null from
      // this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in the reverse table: "layout/fragment_home_0" gives
    // R.layout.fragment_home, while any other string misses and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so only id 0 gets a name, "_all"; every
    // other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is the single dependency reported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class: Java builds its table only when convertBrIdToString first touches sKeys,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the getDataBinder tag checks: the same twelve tag strings map back to their
     * R.layout values.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_earn_rewards_0", com.evnora.playlet.R.layout.activity_earn_rewards);
      sKeys.put("layout/activity_main_0", com.evnora.playlet.R.layout.activity_main);
      sKeys.put("layout/activity_topup_0", com.evnora.playlet.R.layout.activity_topup);
      sKeys.put("layout/fragment_auto_unlock_history_0", com.evnora.playlet.R.layout.fragment_auto_unlock_history);
      sKeys.put("layout/fragment_home_0", com.evnora.playlet.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", com.evnora.playlet.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_language_selection_0", com.evnora.playlet.R.layout.fragment_language_selection);
      sKeys.put("layout/fragment_login_0", com.evnora.playlet.R.layout.fragment_login);
      sKeys.put("layout/fragment_mylist_0", com.evnora.playlet.R.layout.fragment_mylist);
      sKeys.put("layout/fragment_recommend_0", com.evnora.playlet.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_shorts_list_0", com.evnora.playlet.R.layout.fragment_shorts_list);
      sKeys.put("layout/fragment_view_list_0", com.evnora.playlet.R.layout.fragment_view_list);
    }
  }
}
