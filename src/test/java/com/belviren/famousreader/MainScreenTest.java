/*
 * Drives the main screen under Robolectric against ReaderServer, which is started after the
 * SPUtils preferences are cleared; Glide is torn down after every test. Most tests build
 * MainActivity with startMain, switch bottom-navigation tabs with selectTab, and then idle the
 * paused main looper or wait with idleUntil for lists loaded off the main thread. An activity
 * start is observed as the intent returned by awaitNextStartedActivity. When the started screen's
 * content matters, that activity is then built from the intent. Preferences and the Room database
 * are process-wide, so each test writes the state it relies on before launching.
 */
package com.belviren.famousreader;

import static com.belviren.famousreader.LiveDataTesting.book;
import static com.belviren.famousreader.LiveDataTesting.idleUntil;
import static com.belviren.famousreader.LiveDataTesting.onIo;
import static com.belviren.famousreader.LiveDataTesting.text;
import static com.belviren.famousreader.RobolectricARouter.awaitNextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belviren.famousreader.repository.persistence.AppDataBase;
import com.belviren.famousreader.repository.persistence.dao.BookDao;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.server.ReaderServer;
import com.belviren.famousreader.view.activity.BookInfoActivity;
import com.belviren.famousreader.view.activity.LoginActivity;
import com.belviren.famousreader.view.activity.MainActivity;
import com.belviren.famousreader.view.activity.ReadActivity;
import com.belviren.famousreader.view.activity.ThemeActivity;
import com.belviren.famousreader.view.activity.WebUrlActivity;
import com.belviren.famousreader.view.adapter.AdAdapter;
import com.belviren.famousreader.view.adapter.BookshelfAdapter;
import com.belviren.famousreader.view.adapter.ShopAdapter;
import com.belviren.famousreader.view.fragment.BaseFragment;
import com.belviren.famousreader.view.fragment.BookshelfFragment;
import com.belviren.famousreader.view.fragment.CategoryFragment;
import com.belviren.famousreader.view.fragment.DiscoveryFragment;
import com.belviren.famousreader.view.fragment.ShopFragment;
import com.belviren.famousreader.view.fragment.UserFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;


/** The main screen with its tabs, the theme page and the web page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The Robolectric application, used for strings, the package manager and as the source of
     * started-activity intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clearing first keeps login, theme colour and launch flags written by one test from
        // changing what the next one sees.
        SPUtils.getInstance().clear();
        ReaderServer.start();
    }

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance; tearing it down stops a test from reusing the
        // previous test's Glide state.
        Glide.tearDown();
    }

    @Test
    public void tabsAreCreatedOnceAndKeptWhenSwitching() {
        MainActivity main = startMain();
        // The bookshelf is the tab shown right after launch.
        Fragment bookshelf = shownFragment(main);
        assertTrue(bookshelf instanceof BookshelfFragment);
        // tabs[i] must stay paired with fragments[i]: the loop indexes both arrays with the same
        // i.
        int[] tabs = {R.id.navigation_shop, R.id.navigation_category, R.id.navigation_discovery, R.id.navigation_user};
        Class<?>[] fragments = {ShopFragment.class, CategoryFragment.class, DiscoveryFragment.class, UserFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            selectTab(main, tabs[i]);
            assertEquals(fragments[i], shownFragment(main).getClass());
        }
        selectTab(main, R.id.navigation_bookshelf);
        // assertSame proves the bookshelf fragment was kept, not rebuilt, after four other tabs
        // were shown.
        assertSame(bookshelf, shownFragment(main));
        int tabFragments = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tabFragments += fragment instanceof BaseFragment ? 1 : 0;
        }
        // Five is the bookshelf plus the four other tabs; a tab that re-created its fragment on
        // each visit would push the count above five.
        assertEquals(5, tabFragments);
    }

    @Test
    public void privacyDialogShowsOnceALaunchItsLinksOpenThePagesAndItsButtonsCloseIt() throws Exception {
        // Unlike startMain, this launch passes no extra, and setUp cleared the preferences, so the
        // privacy dialog is shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The links open their pages while the dialog stays up, so both can be clicked in turn
        // before tv_sh closes it.
        dialog.findViewById(R.id.tv_yszc).performClick();
        assertPageOpened("file:///android_asset/UserLicenseAgreement.html");
        dialog.findViewById(R.id.tv_yhxkxy).performClick();
        assertPageOpened("file:///android_asset/PrivacyGuidelines.html");
        dialog.findViewById(R.id.tv_sh).performClick();
        assertFalse(dialog.isShowing());

        // Shown already in this launch (a theme change restarts the main screen): no dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        // No new dialog was created, so the latest dialog is still the one from the first launch.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // The splash of the next launch clears the flag.
        SPUtils.getInstance().put("isGuid", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog next = (AlertDialog) ShadowDialog.getLatestDialog();
        // The other button, tv_ty, closes the dialog too.
        next.findViewById(R.id.tv_ty).performClick();
        assertFalse(next.isShowing());
    }

    @Test
    public void themePickIsSavedRecoloursTheBarsAndBackRestartsMain() throws Exception {
        MainActivity main = startMain();
        selectTab(main, R.id.navigation_user);
        main.findViewById(R.id.theme_color_wrapper).performClick();
        // ThemeActivity is built from the intent the user tab fired, so it sees exactly the extras
        // the app passed.
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, awaitNextStartedActivity(app)).setup().get();
        View toolbar = theme.findViewById(R.id.toolbar);
        // Preferences were cleared in setUp, so the toolbar starts in ThemeColor.DEFAULT.
        assertEquals(ThemeColor.DEFAULT.getColor(), ((ColorDrawable) toolbar.getBackground()).getColor());
        RecyclerView colors = theme.findViewById(R.id.theme_rv_color);
        // The RecyclerView has no laid-out rows until the looper runs, so
        // findViewHolderForAdapterPosition would return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is expected to be ThemeColor.values()[1], so the row order must follow the enum
        // order.
        colors.findViewHolderForAdapterPosition(1).itemView.performClick();
        int picked = ThemeColor.values()[1].getColor();
        // The pick is stored under THEME_COLOR and applied to the open toolbar at once, without a
        // restart.
        assertEquals(picked, SPUtils.getInstance().getInt("THEME_COLOR"));
        assertEquals(picked, ((ColorDrawable) toolbar.getBackground()).getColor());

        theme.onBackPressed();
        // Going back starts MainActivity again so that the main screen takes the new colour.
        assertEquals(MainActivity.class.getName(), awaitNextStartedActivity(app).getComponent().getClassName());
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrl() throws Exception {
        MainActivity main = startMain();
        selectTab(main, R.id.navigation_user);
        main.findViewById(R.id.comment_yszc).performClick();
        Intent page = awaitNextStartedActivity(app);
        // Title and URL come only from the intent extras, so the activity is built from the
        // captured intent.
        WebUrlActivity web = Robolectric.buildActivity(WebUrlActivity.class, page).setup().get();
        assertEquals("隐私政策", text(web.findViewById(R.id.tv_title)));
        assertEquals("file:///android_asset/PrivacyAgreement.html",
                shadowOf((WebView) web.findViewById(R.id.url_view)).getLastLoadedUrl());
    }

    @Test
    public void bookshelfListsBooksItsTipOpensTheShopATapOpensTheReaderAndALongPressDeletes() throws Exception {
        BookDao books = AppDataBase.getInstance().bookDao();
        // Room rejects queries on the main thread, where the test runs, so every database call
        // goes through onIo.
        onIo(() -> {
            AppDataBase.getInstance().clearAllTables();
            return null;
        });
        MainActivity main = startMain();
        View tip = main.findViewById(R.id.tip_wrapper);
        // The tip is shown once the empty shelf has loaded from the database in the background.
        idleUntil(() -> tip.getVisibility() == View.VISIBLE);
        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tip's click switches tabs rather than starting an activity.
        assertTrue(shownFragment(main) instanceof ShopFragment);

        // Rows inserted with ids 1 and 2 are not shown until the bookshelf tab is selected again
        // and reloads.
        onIo(() -> {
            books.insert(book(1L, "青云志异"));
            books.insert(book(2L, "侠客行旅"));
            return null;
        });
        selectTab(main, R.id.navigation_bookshelf);
        RecyclerView shelf = main.findViewById(R.id.bookshelf_rv_book);
        BookshelfAdapter adapter = (BookshelfAdapter) shelf.getAdapter();
        idleUntil(() -> adapter.getData().size() == 2);
        assertEquals(View.GONE, tip.getVisibility());
        // The book at position 1 is read, so that the reordering that follows can be seen.
        Long tapped = adapter.getData().get(1).getId();
        shelf.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent reader = awaitNextStartedActivity(app);
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        // The last read book comes first.
        idleUntil(() -> adapter.getData().get(0).getId().equals(tapped));

        shelf.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press opens a SweetAlert dialog; its confirm button deletes the book at
        // position 0, the one just read.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idleUntil(() -> adapter.getData().size() == 1);
        // The ids are 1 and 2, so the survivor is 3 minus the deleted one: if 2 was tapped, 1
        // remains.
        assertEquals(Long.valueOf(3 - tapped), adapter.getData().get(0).getId());
    }

    @Test
    public void shopShowsTheTopicsABookOpensItsInfoAndABannerOpensTheAdPage() throws Exception {
        MainActivity main = startMain();
        selectTab(main, R.id.navigation_shop);
        RecyclerView topics = main.findViewById(R.id.shop_rv_detail);
        ShopAdapter adapter = (ShopAdapter) topics.getAdapter();
        // The server answers with three topics.
        idleUntil(() -> adapter.getData().size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 1 is checked as the first topic, so one row sits ahead of the data;
        // data item 1 then binds at position 2.
        View first = topics.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("主编推荐", text(first.findViewById(R.id.shop_tv_topic)));
        assertEquals("青云志异", text(first.findViewById(R.id.shop_tv_name)));
        // The first topic's name line shows one book and its nested list holds three.
        assertEquals(3, ((RecyclerView) first.findViewById(R.id.shop_rv_simple)).getAdapter().getItemCount());
        first.performClick();
        Intent info = awaitNextStartedActivity(app);
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());

        // The banner view wraps a ViewPager as its first child; clicks go to the pages inside it.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Both conditions are needed: the adapter may report three pages before any page view is
        // attached.
        idleUntil(() -> banner.getAdapter().getCount() == 3 && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent page = awaitNextStartedActivity(app);
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/files/ad.html"));

        // the first row reused for a topic of one book lists no other books
        adapter.getData().get(1).getBooks().subList(1, 3).clear();
        // Rebinding the first row's holder to another topic checks that the nested list is
        // replaced rather than keeping the three old rows.
        adapter.bindViewHolder((BaseViewHolder) topics.findViewHolderForAdapterPosition(1), 2);
        assertEquals(0, ((RecyclerView) first.findViewById(R.id.shop_rv_simple)).getAdapter().getItemCount());
    }

    @Test
    public void categoryShowsTheFirstClassificationLoadsTheNextPageAtTheBottomAndSwitches() throws Exception {
        MainActivity main = startMain();
        selectTab(main, R.id.navigation_category);
        RecyclerView books = main.findViewById(R.id.category_rv_book);
        BookshelfAdapter adapter = (BookshelfAdapter) books.getAdapter();
        // The first page of the first classification holds 20 books.
        idleUntil(() -> adapter.getData().size() == 20);
        shadowOf(Looper.getMainLooper()).idle();
        NestedScrollView scroll = main.findViewById(R.id.category_sv_wrapper);
        // This scrolls to the very bottom: content height minus viewport height, e.g. 3000 - 800 =
        // 2200. That triggers the next page, which brings 5 more books.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        idleUntil(() -> adapter.getData().size() == 25);

        RecyclerView classifications = main.findViewById(R.id.category_rv_classification);
        classifications.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking classification 1 replaces the list with its two books rather than appending
        // them.
        idleUntil(() -> adapter.getData().size() == 2);
        assertEquals("侠客行旅", adapter.getData().get(0).getName());
        // The selected classification is marked by its text colour.
        assertEquals(main.getResources().getColor(R.color.text_sky_blue),
                ((TextView) classifications.findViewHolderForAdapterPosition(1).itemView).getCurrentTextColor());
    }

    @Test
    public void discoveryLoadsTheNextPageAtTheEndAndAnAdOpensItsPage() throws Exception {
        MainActivity main = startMain();
        selectTab(main, R.id.navigation_discovery);
        RecyclerView ads = main.findViewById(R.id.discovery_rv_ad);
        AdAdapter adapter = (AdAdapter) ads.getAdapter();
        // The first page of ads holds 10 entries.
        idleUntil(() -> adapter.getData().size() == 10);

        // a page that the server answers with an error status leaves the list; shown again, the
        // last ad asks for it once more
        AtomicInteger refused = new AtomicInteger();
        ReaderServer.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Uri.parse(app.getString(R.string.server_url)).getPort()), 0);
        failing.createContext("/ad/discovery", exchange -> {
            refused.incrementAndGet();
            // This answers 503 with no body: a length of -1 means no response body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        // Retrofit's call factory is an OkHttpClient here; its dispatcher shows when the refused
        // call has fully finished.
        Dispatcher calls = ((OkHttpClient) RetrofitClient.getInstance().callFactory()).dispatcher();
        failing.start();
        try {
            ads.scrollToPosition(9);
            idleUntil(() -> refused.get() == 1 && calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            failing.stop(0);
            ReaderServer.start();
        }
        // The failed page adds nothing to the list.
        assertEquals(10, adapter.getData().size());
        ads.scrollBy(0, -5000);
        // Scrolling away and back shows the last ad again; that asks for the page once more, and
        // this time it returns two ads.
        ads.scrollBy(0, 5000);
        idleUntil(() -> adapter.getData().size() == 12);
        // Index 10 is the first ad of the second page.
        assertEquals("发现11", adapter.getData().get(10).getTitle());

        ads.scrollToPosition(11);
        // The idle lays out the row scrolled to, so that its view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        ads.findViewHolderForAdapterPosition(11).itemView.performClick();
        Intent page = awaitNextStartedActivity(app);
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/files/ad.html"));
    }

    @Test
    public void userTabLogsOutAndOffersTheLoginWhenLoggedOut() throws Exception {
        // These preferences make the user tab start logged in without going through the login
        // screen.
        SPUtils.getInstance().put("IS_LOGIN", true);
        SPUtils.getInstance().put("user_name", "读者");
        SPUtils.getInstance().put("ACCESS_TOKEN", "access");
        SPUtils.getInstance().put("REFRESH_TOKEN", "refresh");
        MainActivity main = startMain();
        selectTab(main, R.id.navigation_user);
        TextView name = main.findViewById(R.id.user_tv_username);
        assertEquals("读者", name.getText().toString());
        main.findViewById(R.id.account_wrapper).performClick();
        // When logged in, the account entry starts no activity, so awaitNextStartedActivity finds
        // nothing.
        assertNull(awaitNextStartedActivity(app));

        main.findViewById(R.id.user_btn_logout).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN"));
        // Logout removes both tokens outright rather than blanking them, so contains is false.
        assertFalse(SPUtils.getInstance().contains("ACCESS_TOKEN"));
        assertFalse(SPUtils.getInstance().contains("REFRESH_TOKEN"));
        assertEquals("登陆", name.getText().toString());
        main.findViewById(R.id.account_wrapper).performClick();
        assertEquals(LoginActivity.class.getName(),
                awaitNextStartedActivity(app).getComponent().getClassName());
    }

    @Test
    public void userTabRatesTheAppInTheStoreAndMailsFeedback() throws Exception {
        // These entries give the implicit intents of the rating and feedback entries a matching
        // activity in Robolectric's package manager.
        handle(Intent.ACTION_VIEW, "market");
        handle(Intent.ACTION_SENDTO, "mailto");
        MainActivity main = startMain();
        selectTab(main, R.id.navigation_user);

        main.findViewById(R.id.comment_wrapper).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), awaitNextStartedActivity(app).getDataString());
        main.findViewById(R.id.feedback_wrapper).performClick();
        Intent mail = awaitNextStartedActivity(app);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:"));
    }

    /** An installed app that handles the action for the scheme, as a store or mail app would. */
    private void handle(String action, String scheme) {
        // The component is made from the scheme: "market" gives package handler.market and class
        // handler.market.Main.
        ComponentName handler = new ComponentName("handler." + scheme, "handler." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity only match filters that include
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The activity must be known to the package manager before a filter can be added for it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    private MainActivity startMain() {
        // The isGuid extra is passed here and left out of the privacy test's bare launches; setup
        // runs the activity from create to resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("isGuid", true)).setup().get();
        // This idle runs the work that launch posts, such as the first fragment transaction,
        // before the caller looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void selectTab(MainActivity main, int id) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(id);
        // The tab switch commits its fragment change through the looper; without the idle,
        // shownFragment would still see the old tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shownFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // This fails as soon as a second visible fragment is found, so exactly one tab may
                // be visible; it returns null if none is.
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private void assertPageOpened(String url) throws InterruptedException {
        Intent page = awaitNextStartedActivity(app);
        // Each link must start WebUrlActivity with the asset URL under the url extra.
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(url, page.getStringExtra("url"));
    }

}
