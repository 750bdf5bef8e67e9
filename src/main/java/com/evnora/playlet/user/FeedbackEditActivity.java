/*
 * Collects a feedback type, text and e-mail, hands them to the shared COSQCloudMgr singleton and
 * closes once an on_feedback_create event arrives. The chips are built at runtime from TYPES, and
 * the checked chip's id is what submit sends as the type. The activity is registered on EventBus
 * from onCreate to onDestroy so that it receives the result.
 */
package com.evnora.playlet.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.ItemChipFeedbackBinding;
import com.evnora.playlet.mgr.COSQCloudMgr;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/** Feedback page: a type, the text and an e-mail, sent through COSQCloudMgr (feedback/uploadCredential, feedback/create). */
public class FeedbackEditActivity extends AppCompatActivity {
    private static final String KEY_SOURCE_PAGE = "source_page";
    private static final String KEY_THEATER_ID = "theater_id";
    private static final int[] TYPES = {R.string.feedback_type_1, R.string.feedback_type_2, R.string.feedback_type_3,
            R.string.feedback_type_4, R.string.feedback_type_5};

    public static void start(Context context, String sourcePage) {
        // A theater id of -1 means the feedback has no drama, and submit then sends an empty
        // source_theater.
        start(context, sourcePage, -1);
    }

    public static void start(Context context, String sourcePage, int theaterId) {
        Intent intent = new Intent(context, FeedbackEditActivity.class);
        intent.putExtra(KEY_SOURCE_PAGE, sourcePage);
        intent.putExtra(KEY_THEATER_ID, theaterId);
        // A context that is not an activity has no task to start into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK here.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_edit);
        EventBus.getDefault().register(this);
        ChipGroup types = findViewById(R.id.cg_type);
        for (int i = 0; i < TYPES.length; i++) {
            ItemChipFeedbackBinding chip = ItemChipFeedbackBinding.inflate(getLayoutInflater(), types, false);
            chip.chip.setText(TYPES[i]);
            // Ids start at 1, so each id equals the type number that is sent: the first type gets
            // id 1 and the fifth gets id 5.
            chip.chip.setId(i + 1);
            chip.chip.setCheckable(true);
            types.addView(chip.getRoot());
        }
        // Checks the chip whose id equals TYPES.length (id 5 with five types), so the last type is
        // selected when the page opens.
        types.check(TYPES.length);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit(types.getCheckedChipId()));
    }

    private void submit(int type) {
        String content = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
        // Text that is empty after trimming shows a toast and stops before any field of the
        // manager is written.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.feedback_empty);
            return;
        }
        int theaterId = getIntent().getIntExtra(KEY_THEATER_ID, -1);
        COSQCloudMgr mgr = COSQCloudMgr.getInstance();
        mgr.feedback_content = content;
        mgr.type = String.valueOf(type);
        mgr.source_page = getIntent().getStringExtra(KEY_SOURCE_PAGE);
        // Only positive ids are sent; the default -1 and 0 both become an empty string.
        mgr.source_theater = theaterId > 0 ? String.valueOf(theaterId) : "";
        mgr.email = ((TextView) findViewById(R.id.et_email)).getText().toString().trim();
        // Disabled so that a second tap cannot start another upload while this one runs.
        findViewById(R.id.tv_submit).setEnabled(false);
        // StartUpload runs only from init's callback and gets an empty list, so the text fields
        // set above are the whole submission.
        mgr.init(() -> mgr.StartUpload(new ArrayList<>()));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "on_feedback_create")
    private void onFeedbackCreate(int result) {
        ToastUtils.showShort(R.string.and_quick_left_drama_thanks_feedback);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no later event is delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
