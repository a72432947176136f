/*
 * Displays a web page in a WebView with JavaScript enabled, taking its address and caption from
 * the url and title fields that ARouter.inject fills from the intent. The stored theme color
 * paints the status bar and toolbar, the same way as on the theme screen.
 */
package com.belviren.famousreader.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;
import com.belviren.famousreader.databinding.ActivityWebUrlBinding;

public class WebUrlActivity extends BaseActivity {

    private ActivityWebUrlBinding binding;

    protected String title;
    protected String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before title and url are read below, since both are null until then.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_url);
        TextView tvTitle = findViewById(R.id.tv_title);
        int color = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
        BarUtils.setStatusBarColor(this, color, false);
        binding.toolbar.setBackgroundColor(color);
        binding.urlView.getSettings().setJavaScriptEnabled(true);
        tvTitle.setText(title);
        binding.urlView.loadUrl(url);
    }
}
