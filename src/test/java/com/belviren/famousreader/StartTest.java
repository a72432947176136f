/*
 * Robolectric tests of the launch path: the splash screen's timed hand-off either to the guide or
 * straight to the main screen, chosen by a stored flag that the guide sets, and the preference
 * screen's data-bound layout.
 */
package com.belviren.famousreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.belviren.famousreader.databinding.ActivityPreferenceBinding;
import com.belviren.famousreader.view.activity.GuideActivity;
import com.belviren.famousreader.view.activity.MainActivity;
import com.belviren.famousreader.view.activity.PreferenceActivity;
import com.belviren.famousreader.view.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void clearPreferences() {
        // Clears stored preferences, so each test starts as a first launch unless it stores the
        // flag itself.
        SPUtils.getInstance().clear();
    }

    @Test
    public void firstLaunchWaitsThreeSecondsThenGuideRecordsItAndOpensMain() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash waits about three seconds: at 2500 ms nothing has started yet, and the extra
        // 600 ms takes the clock to 3100 ms, past the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent toGuide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
        // The splash closes itself once it has started the guide.
        assertTrue(splash.get().isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        guide.findViewById(R.id.guide_btn_enter).performClick();
        // The enter button stores beGuided, which laterLaunchGoesStraightToMain relies on to skip
        // the guide.
        assertTrue(SPUtils.getInstance().getBoolean("beGuided"));
        assertTrue(guide.isFinishing());
        // ARouter may start Main off the main thread and post back, so the test waits for it.
        assertEquals(MainActivity.class.getName(),
                RobolectricARouter.awaitNextStartedActivity(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        // With the flag stored, the splash goes to Main after its delay, without the guide.
        SPUtils.getInstance().put("beGuided", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                RobolectricARouter.awaitNextStartedActivity(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    }

    @Test
    public void preferencePageOpensWithItsLayout() {
        PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The content view's first child is the inflated layout, and having an
        // ActivityPreferenceBinding shows it was set through data binding.
        assertTrue(DataBindingUtil.getBinding(root) instanceof ActivityPreferenceBinding);
    }
}
