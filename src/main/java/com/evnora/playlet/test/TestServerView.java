/*
 * Fragment built in code with no layout file: a text field prefilled with NetConfig's current
 * server and a button that saves the trimmed text as the new server. The button then points
 * EasyHttp at the base URL that NetConfig derives from it, shows that URL in a toast and closes
 * the host activity.
 */
package com.evnora.playlet.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.evnora.playlet.config.NetConfig;
import com.evnora.playlet.log.AppLog;
import com.zhouyou.http.EasyHttp;

/**
 * 切换服务器页面（DoKit SwitchServerKit 在 ContainerActivity 中打开）：改写 NetConfig 的服务器地址
 */
public class TestServerView extends Fragment {
    private static final String TAG = "TestServerView";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText etServer = new EditText(inflater.getContext());
        etServer.setText(NetConfig.getNetServerUrl());
        Button btnSwitch = new Button(inflater.getContext());
        btnSwitch.setText("Switch server");
        btnSwitch.setOnClickListener(v -> {
            String url = etServer.getText().toString().trim();
            // Blank or whitespace-only input is ignored, so the current server stays.
            if (url.isEmpty()) return;
            AppLog.i(TAG, "switch server to " + url);
            NetConfig.setNetServerUrl(url);
            // GetBaseUrl is read after the setter, so EasyHttp and the toast both get the URL
            // built from the new server.
            EasyHttp.setBaseUrl(NetConfig.GetBaseUrl());
            ToastUtils.showShort("Server: " + NetConfig.GetBaseUrl());
            // Finishes the activity that hosts this fragment, not just the fragment.
            requireActivity().finish();
        });
        root.addView(etServer);
        root.addView(btnSwitch);
        return root;
    }
}
