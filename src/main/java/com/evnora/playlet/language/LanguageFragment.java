/*
 * Shows the app's language list, lets the user pick one and, on confirmation, switches the app's
 * language and restarts the app. initData runs InitUI, InitFileData and InitListener before
 * Refresh, which needs configData to be loaded. Refresh marks the current language through
 * UpdateSelect and builds the adapter once. Tapping a row moves the single selection flag and
 * stores that row's code in languageCode, which the confirm button reads. Confirming with a code
 * clears several cached values and applies the language, then 800 ms later launches a fresh task
 * and exits the process.
 */
package com.evnora.playlet.language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.evnora.playlet.R;
import com.evnora.playlet.admob.AdUtil;
import com.evnora.playlet.databinding.FragmentLanguageSelectionBinding;
import com.evnora.playlet.language.adapter.LanguageAdapter;
import com.evnora.playlet.language.entity.LanguageConfig;
import com.evnora.playlet.mgr.LanguageMgr;
import com.evnora.playlet.mgr.MultiLanguageService;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.SubtitleManager;
import com.evnora.playlet.module.HomeModule;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.StatusBarUtil;
import com.tencent.mmkv.MMKV;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class LanguageFragment extends BaseFragment<FragmentLanguageSelectionBinding, BaseViewModel> {

    private View mCurSelectedView;
    LanguageAdapter adapter;
    LanguageConfig configData;
    String languageCode;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_language_selection;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpUtils.setOnApplyWindowInsetsListener(requireActivity().findViewById(android.R.id.content));
        StatusBarUtil.initBarColor(requireActivity());
    }

    @Override
    public void onAttach(Context context) {
        // The base class attaches with the context returned by changeContextLocale instead of the
        // one passed in.
        Context newContext = MultiLanguageService.INSTANCE.changeContextLocale(context);
        super.onAttach(newContext);
    }


    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        InitUI();
        // Must run before Refresh, which reads configData.getList().
        InitFileData();
        InitListener();
        Refresh();
    }

    private void InitFileData() {
        configData = LanguageMgr.getInstance().getLanguageListConfig();
    }

    private void InitListener() {

        binding.ivTopupReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        binding.imageView66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // languageCode stays null until a row is tapped, so confirming without a choice
                // only closes the screen.
                if (null != languageCode) {
                    NetMgr.getInstance().ShowLoading();
                    Activity activity = getActivity();
                    if (activity == null) return;
                    AdUtil.INSTANCE.refreshEnterBackgroundTimeMs();
                    MMKV.defaultMMKV().remove("SplashAppRecommend");
                    SubtitleManager.getInstance().ClearAllLocalLanguageAbbr();

                    MultiLanguageService.INSTANCE.changeLanguage(getActivity(), languageCode);

                    // Clears the home tab list cached in HomeModule.
                    HomeModule.getInstance().resHomeTabTypeList = null;

                    // The restart runs 800 ms later on the main looper, after changeLanguage has
                    // returned.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        restartApp(LanguageFragment.this);
                    }, 800);

                } else {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
    }

    private void InitUI() {
        String string = ContextCompat.getString(requireContext(), R.string.fragment_setting_language);
        binding.tvTitle.setText(string);
    }

    private void Refresh() {
        // The list is built only on the first call; later calls do nothing.
        if (adapter == null) {
            UpdateSelect();
            // 初始化适配器
            RecyclerView recyclerView = binding.recyclerView;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // The adapter gets configData's own list, so the click loop can index
            // configData.getList() with adapter positions.
            adapter = new LanguageAdapter(configData.getList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<LanguageConfig.LanguageInfo>() {
                @Override
                public void onClick(@NonNull BaseQuickAdapter<LanguageConfig.LanguageInfo, ?> adapter, @NonNull View view, int position) {
                    // Every flag is cleared first, so exactly one row ends up selected.
                    for (int i = 0; i < LanguageFragment.this.adapter.getItems().size(); i++) {
                        configData.getList().get(i).setSelect(false);
                    }

                    LanguageConfig.LanguageInfo languageInfo = LanguageFragment.this.adapter.getItems().get(position);
                    languageInfo.setSelect(true);

                    // The confirm button uses this code to choose the language to apply.
                    languageCode = languageInfo.getAnd_code();
                    // Hands the same, now updated, list back to the adapter.
                    LanguageFragment.this.adapter.submitList(configData.getList());
                }
            });
        }
    }


    private void UpdateSelect() {
        String s = LanguageMgr.getInstance().GetLanguage();
        for (int i = 0; i < configData.getList().size(); i++) {
            LanguageConfig.LanguageInfo info = configData.getList().get(i);
            // Only the code side is uppercased, so s must already be uppercase to match: code "en"
            // matches "EN" but not "en".
            info.setSelect(s.equals(info.getAnd_code().toUpperCase()));
        }
    }


    public static void restartApp(LanguageFragment fragment) {
        // Static entry used by the delayed runnable; it calls the instance method on the given
        // fragment.
        fragment.restartAppWithDelay();
    }

    // 重启应用
    private void restartAppWithDelay() {
        try {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
            // Without a launch intent the method returns, and the app keeps running as it is.
            if (intent == null) {
                return;
            }

            // 创建新的任务
            Intent restartIntent = Intent.makeRestartActivityTask(intent.getComponent());
            // The intent from makeRestartActivityTask clears the existing task and starts the
            // launch activity as the new root.
            startActivity(restartIntent);

            // 关闭当前进程
            Runtime.getRuntime().exit(0);

        } catch (Exception e) {
            // Any exception, such as a null activity after detaching, is only logged, and the app
            // is not restarted.
            e.printStackTrace();
        }
    }
}
