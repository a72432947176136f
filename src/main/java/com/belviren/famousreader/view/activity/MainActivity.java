/*
 * Hosts five tab fragments under a bottom navigation bar, switching between them by hiding and
 * showing them in one container. onCreate first fills the two flag fields from intent extras
 * through the router, then may show a one-time agreement dialog, and tints the bar with the stored
 * theme color. Selecting an item builds that tab's fragment once through a router path and swaps
 * it in. The view model's fragmentIndicator holds the selected item id, and setting it drives the
 * bar's selection, which in turn runs the same listener.
 */
package com.belviren.famousreader.view.activity;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;
import com.belviren.famousreader.databinding.ActivityMainBinding;
import com.belviren.famousreader.util.BottomNavigationViewHelper;
import com.belviren.famousreader.view.fragment.BookshelfFragment;
import com.belviren.famousreader.view.fragment.CategoryFragment;
import com.belviren.famousreader.view.fragment.DiscoveryFragment;
import com.belviren.famousreader.view.fragment.ShopFragment;
import com.belviren.famousreader.view.fragment.UserFragment;
import com.belviren.famousreader.viewmodel.MainViewModel;

public class MainActivity extends BaseActivity {

    /**
     * Filled from the "changeTheme" extra by router injection, false by default; only read in
     * switchFragment, where it just triggers a log line.
     */
    boolean changeTheme;
    /**
     * 是否引导弹窗
     */
    boolean isGuid;

    private ActivityMainBinding binding;

    private MainViewModel viewModel;

    /**
     * The fragment shown now; null until the first switch, then hidden by the next one.
     */
    private Fragment currentFragment = null;
    /**
     * 书架
     */
    private BookshelfFragment bookshelfFragment;
    /**
     * 书城
     */
    private ShopFragment shopFragment;
    /**
     * 分类
     */
    private CategoryFragment categoryFragment;
    /**
     * 发现
     */
    private DiscoveryFragment discoveryFragment;
    /**
     * 我的
     */
    private UserFragment userFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the isGuid check below, since it is what copies the extras into isGuid
        // and changeTheme.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_main);
        // The dialog shows once a launch: the splash clears the stored isGuid, which is set here
        // once it has been shown. An isGuid=true extra also skips it.
        if (!isGuid && !SPUtils.getInstance().getBoolean("isGuid")) {
            showDialog();
            SPUtils.getInstance().put("isGuid", true);
        }
        //这里需要为bottomNavigation的item设置选择器，不然选中的item不会变色。
        int themeColor = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
        // Two specs paired by index with the colors below: unchecked items get the fixed color
        // int, checked items get the stored theme color, which defaults to ThemeColor.DEFAULT.
        int[][] state = new int[2][];
        // A negated attribute matches when that state is absent, so this spec covers every
        // unchecked item.
        state[0] = new int[]{-android.R.attr.state_checked};
        state[1] = new int[]{android.R.attr.state_checked};
        ColorStateList colorStateList = new ColorStateList(state, new int[]{-6513508, themeColor});
        binding.navigation.setItemTextColor(colorStateList);
        binding.navigation.setItemIconTintList(colorStateList);
        //因为bottomNavigation的item数量大于3，导航栏会出现位移抖动现象，所以要设置这行代码
        BottomNavigationViewHelper.disableShiftMode(binding.navigation);
        // Returning true marks the tapped item as selected; returning false leaves the previous
        // selection in place.
        binding.navigation.setOnNavigationItemSelectedListener(item -> {
            Fragment newFragment = null;
            switch (item.getItemId()) {
                case R.id.navigation_bookshelf:
                    // Built once through the router and cached in the field, so later taps reuse
                    // the same instance and the state it holds; the cast fails if the path
                    // resolves to another type.
                    if (bookshelfFragment == null)
                        bookshelfFragment = (BookshelfFragment) ARouter.getInstance()
                                .build("/main/bookshelf")
                                .navigation();
                    newFragment = bookshelfFragment;
                    break;
                case R.id.navigation_shop:
                    if (shopFragment == null)
                        shopFragment = (ShopFragment) ARouter.getInstance()
                                .build("/main/shop")
                                .navigation();
                    newFragment = shopFragment;
                    break;
                case R.id.navigation_category:
                    if (categoryFragment == null)
                        categoryFragment = (CategoryFragment) ARouter.getInstance()
                                .build("/main/category")
                                .navigation();
                    newFragment = categoryFragment;
                    break;
                case R.id.navigation_discovery:
                    if (discoveryFragment == null)
                        discoveryFragment = (DiscoveryFragment) ARouter.getInstance()
                                .build("/main/discovery")
                                .navigation();
                    newFragment = discoveryFragment;
                    break;
                case R.id.navigation_user:
                    if (userFragment == null)
                        userFragment = (UserFragment) ARouter.getInstance()
                                .build("/main/user")
                                .navigation();
                    newFragment = userFragment;
                    break;
                default:
                    break;
            }
            // An id outside the five cases gets no fragment, so nothing is switched and the tap is
            // rejected.
            if (newFragment == null)
                return false;
            switchFragment(newFragment);
            return true;
        });
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // Calling setSelectedItemId runs the selection listener above, so changing
        // fragmentIndicator switches the fragment just as a tap would.
        viewModel.fragmentIndicator.observe(this, integer -> {
            binding.navigation.setSelectedItemId(integer);
        });
        // LiveData delivers to a lifecycle observer only once the owner is started, so the
        // bookshelf tab is selected when the activity starts, not during this call.
        viewModel.fragmentIndicator.setValue(R.id.navigation_bookshelf);
    }
    /**
     * Builds the agreement dialog from the yszc_dialog layout; touches outside do not close it,
     * and the builder's cancelable default is left unchanged.
     */
    private void showDialog() {
        View view = View.inflate(this, R.layout.yszc_dialog,null);
        TextView tvYszc = view.findViewById(R.id.tv_yszc);
        TextView tvSh = view.findViewById(R.id.tv_sh);
        TextView tvTy = view.findViewById(R.id.tv_ty);
        TextView tvYhxkxy = view.findViewById(R.id.tv_yhxkxy);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        // This view and tv_ty both just close the dialog; neither records a choice.
        tvSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tvTy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Opens the "/user/privacyPolicy" route with a title and a bundled asset page, leaving the
        // dialog open behind it.
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/privacyPolicy")
                        .withString("title", "用户许可协议")
                        .withString("url", "file:///android_asset/UserLicenseAgreement.html")
                        .navigation();
            }
        });
        // Same route as above, pointed at the other bundled asset page and title.
        tvYhxkxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/user/privacyPolicy")
                        .withString("title", "隐私保护指引")
                        .withString("url", "file:///android_asset/PrivacyGuidelines.html")
                        .navigation();
            }
        });
    }
    /**
     * Runs in a single transaction: add the fragment if it is not attached yet, hide the current
     * one, then show the new one. Fragments are never removed, so each visited tab stays alive.
     * When newFragment is already current, it is hidden and then shown, and stays visible.
     */
    private void switchFragment(Fragment newFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!newFragment.isAdded())
            fragmentTransaction.add(R.id.fragment_wrapper, newFragment);
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        currentFragment = newFragment;
        if (changeTheme) {
            LogUtils.d("修改了主题");

        }
        fragmentTransaction.show(newFragment);
        // commit() is asynchronous, so the swap takes effect after this method returns.
        fragmentTransaction.commit();
    }

    /**
     * Without the super call, neither view nor fragment manager state is written to outState;
     * after recreation, onCreate starts over on the bookshelf tab.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }
}
