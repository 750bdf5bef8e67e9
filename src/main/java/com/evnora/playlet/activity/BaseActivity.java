package com.evnora.playlet.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's plain (non data-binding) activities, e.g. the library. */
public class BaseActivity extends AppCompatActivity {
}
