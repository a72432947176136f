package com.belviren.famousreader.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity的基类
 */
public class BaseActivity extends AppCompatActivity {
}
