/*
 * Lets the user pick a theme color from every ThemeColor value, shown in a three-column grid. The
 * current color comes from the THEME_COLOR preference, falling back to ThemeColor.DEFAULT, and
 * paints the status bar and toolbar. A tap stores the new color and repaints both at once. Leaving
 * with Back after any tap starts MainActivity.
 */
package com.belviren.famousreader.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;
import com.belviren.famousreader.databinding.ActivityThemeBinding;
import com.belviren.famousreader.view.adapter.ThemeAdapter;
import com.belviren.famousreader.view.fragment.UserFragment;

import java.util.Arrays;
import java.util.List;

public class ThemeActivity extends BaseActivity {

    /**
     * Package-visible so the generated injector can assign it during ARouter.inject in onCreate.
     */
    UserFragment userFragment;

    private ActivityThemeBinding binding;
    /**
     * Set by any tap, even one on the color already in use, and read in onBackPressed.
     */
    private boolean isChangeTheme = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theme);
        int color = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
        BarUtils.setStatusBarColor(this, color, false);
        binding.toolbar.setBackgroundColor(color);
        List<ThemeColor> themeColors = Arrays.asList(ThemeColor.values());
        ThemeAdapter themeAdapter = new ThemeAdapter(themeColors);
        themeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isChangeTheme = true;
                // The position indexes the adapter's own data, which is the ThemeColor list passed
                // in, so the cast holds.
                ThemeColor themeColor = (ThemeColor) adapter.getData().get(position);
                SPUtils.getInstance().put("THEME_COLOR",themeColor.getColor());
                BarUtils.setStatusBarColor(ThemeActivity.this, themeColor.getColor(), false);
                binding.toolbar.setBackgroundColor(themeColor.getColor());
            }
        });
        binding.themeRvColor.setLayoutManager(new GridLayoutManager(this,3));
        binding.themeRvColor.setAdapter(themeAdapter);
    }

    /**
     * super runs first and finishes this screen, and only then is MainActivity started. When no
     * color was tapped, nothing is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isChangeTheme){
            ActivityUtils.startActivity(MainActivity.class);
        }
    }
}
