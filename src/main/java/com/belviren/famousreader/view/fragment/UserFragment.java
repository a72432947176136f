/*
 * Builds the user page: it shows the stored user name, applies the theme color, and wires each row
 * to a navigation route, an intent or an action. The color, the name and the login flag are read
 * from SPUtils once at view creation. The activity-scoped MainViewModel themeColor LiveData
 * recolors the status bar and toolbar whenever the color changes elsewhere. isLogin gates two
 * actions: the account row opens login only when logged out, and logout, which clears the stored
 * login state and tokens, runs only when logged in.
 */
package com.belviren.famousreader.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;
import com.belviren.famousreader.databinding.FragmentUserBinding;
import com.belviren.famousreader.util.AppStoreUtils;
import com.belviren.famousreader.viewmodel.MainViewModel;

public class UserFragment extends BaseFragment {
    private FragmentUserBinding binding;
    private MainViewModel mainViewModel;
    /**
     * Holds a copy of the stored IS_LOGIN flag, read in onCreateView and changed here only by
     * logout.
     */
    private boolean isLogin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        // Scoping to the activity lets this fragment share the same themeColor LiveData with other
        // screens of that activity.
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        final int colorValue = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
        BarUtils.setStatusBarColor(getActivity(), colorValue, false);
        binding.toolbar.setBackgroundColor(colorValue);
        // userIvTheme gets only the color read at creation; the observer below does not update it.
        binding.userIvTheme.setBackgroundColor(colorValue);
        // getViewLifecycleOwner ties the observer to the view, so it is removed when the view is
        // destroyed and a recreated view does not stack a second observer.
        mainViewModel.themeColor.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null emission falls back to the color read when the view was created.
                int color = integer != null ? integer : colorValue;
                BarUtils.setStatusBarColor(getActivity(), color, false);
                binding.toolbar.setBackgroundColor(color);
            }
        });
        // The avatar is always the bundled image, cropped into a circle.
        Glide.with(this).load(R.mipmap.img_guide_01).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.iconAvatar);

        // Without a stored user_name the default label is shown, and logout writes that same label
        // back.
        String name = SPUtils.getInstance().getString("user_name", "登陆");

        binding.userTvUsername.setText(name);
        isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false);

        //到登录界面
        binding.accountWrapper.setOnClickListener(view -> {
            // When already logged in, tapping the account row does nothing.
            if (!isLogin) {
                ARouter.getInstance().build("/login/login")
                        .navigation(getActivity());
            }
        });
        //到隐私政策界面
        binding.commentYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page receives its title and a local asset url as string extras.
                ARouter.getInstance()
                        .build("/user/privacyPolicy")
                        .withString("title", "隐私政策")
                        .withString("url", "file:///android_asset/PrivacyAgreement.html")
                        .navigation();
            }
        });
        //评论
        binding.commentWrapper.setOnClickListener(view -> {
            AppStoreUtils.goAppStore();
        });
        //发送邮件
        binding.feedbackWrapper.setOnClickListener(view -> {
            // ACTION_SENDTO with a mailto: uri limits the choice to email apps. The recipient is
            // set both in the uri and in EXTRA_EMAIL, and the subject is preset.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri uri = Uri.parse("mailto:feedback@reader.example");
            String[] emailReceiver = new String[]{"feedback@reader.example"}; // 收件人.
            String emailSubject = "问题反馈";
            intent.setData(uri);
            intent.putExtra(Intent.EXTRA_EMAIL, emailReceiver);
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            ActivityUtils.startActivity(intent);
        });
        //到关于界面
        binding.aboutWrapper.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/user/about")
                    .navigation();
        });
        //登出
        binding.userBtnLogout.setOnClickListener(view -> {
            // Logging out while not logged in only shows a toast and changes no stored state.
            if (!isLogin) {
                ToastUtils.showShort("未登录，请先登录！");
                return;
            }
            // Clears the flag, resets the name, and removes both tokens, then sets the label
            // directly because nothing here observes those preferences.
            isLogin = false;
            SPUtils.getInstance().put("IS_LOGIN", false);
            SPUtils.getInstance().put("user_name", "登陆");
            SPUtils.getInstance().remove("REFRESH_TOKEN");
            SPUtils.getInstance().remove("ACCESS_TOKEN");
            binding.userTvUsername.setText("登陆");
        });
        //到主题界面
        binding.themeColorWrapper.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/user/theme")
                    .navigation(getActivity());
        });
        return binding.getRoot();
    }
}
