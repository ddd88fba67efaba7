/*
 * Drives MainActivity under Robolectric through the privacy-consent dialog and the four bottom
 * tabs. It also provides the shared tap, text and typing helpers that the other test classes
 * import statically. Every helper that taps or types idles the main looper afterwards, so work
 * posted by the tap has run before the next assertion reads the screen. Consent is kept through
 * SPHelper under PRIVACY_KEY. startAsReturningUser writes that flag before the activity is built,
 * so the dialog path is skipped.
 */
package com.valmelin.land.tenant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.MobSDK;
import com.sytarix.baselib.utils.SPHelper;
import com.sytarix.baselib.utils.blankj.AppUtils;
import com.valmelin.land.tenant.global.Constants;
import com.valmelin.land.tenant.mvp.ui.activity.ActivityFragment;
import com.valmelin.land.tenant.mvp.ui.home.HomeFragment2;
import com.valmelin.land.tenant.mvp.ui.mine.MineFragment;
import com.valmelin.land.tenant.mvp.ui.search.FindHouseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the privacy consent, and the four tabs filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The key carries the app version code, so consent is tied to the running version. The
     * assertions below show that the activity stores consent under this key.
     */
    static final String PRIVACY_KEY = Constants.FLAG_PRIVACY + AppUtils.getAppVersionCode();

    @Test
    public void acceptingTheTermsStoresTheConsentStartsTheSdksAndIsNotAskedAgain() {
        // setup() runs create, start, resume and visible, so the consent dialog is already up when
        // get() returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        // Without consent MobSDK has no context yet, which shows that the SDKs are not started.
        assertNull(MobSDK.getContext());

        dialog.findViewById(R.id.dialog_btn_agree).performClick();
        // Agreeing posts follow-up work; idling lets the dialog close and the SDK start before the
        // checks.
        idle();

        assertFalse(dialog.isShowing());
        assertTrue(SPHelper.getBooleanSF(activity, PRIVACY_KEY));
        assertNotNull(MobSDK.getContext());
        // A second launch after consent shows no new dialog: the latest dialog is still the one
        // from the first launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(dialog, dialog());
    }

    @Test
    public void refusingTheTermsClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // No idle here: the assertion right after shows the refuse tap finishes the activity at
        // once.
        dialog().findViewById(R.id.dialog_refuse).performClick();

        assertTrue(activity.isFinishing());
        // Refusing leaves the flag unset, so getBooleanSF reads false.
        assertFalse(SPHelper.getBooleanSF(activity, PRIVACY_KEY));
    }

    @Test
    public void theFourTabsShowWhatTheServerHas() {
        MainActivity activity = startAsReturningUser();

        View home = tab(activity, HomeFragment2.class);
        // Counts the children of the banner's second child, which the server data fills with two
        // entries.
        assertEquals(2, ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(1)).getChildCount());
        assertEquals("深圳市", text(home, R.id.tv_city_name));
        // items counts adapter data, so headers and footers do not change the 5.
        assertEquals(5, items(home));

        click(activity, R.id.main_find_house);
        assertEquals(5, items(tab(activity, FindHouseFragment.class)));

        click(activity, R.id.main_activity);
        View stories = tab(activity, ActivityFragment.class);
        assertEquals(2, ((ViewGroup) ((ViewGroup) stories.findViewById(R.id.banner)).getChildAt(1)).getChildCount());
        assertEquals(3, items(stories));

        click(activity, R.id.main_mine);
        // startAsReturningUser stores only consent and a location, so the Mine header shows the
        // not-logged-in text.
        assertEquals(activity.getString(R.string.text_not_login), text(tab(activity, MineFragment.class), R.id.mine_part_head_name));
        // Switching tabs hides Home rather than removing it: it is still found by tag, with its
        // view GONE.
        assertEquals(View.GONE, tab(activity, HomeFragment2.class).getVisibility());
    }

    /** A user in Shenzhen who accepted the terms before and lets the app locate them. */
    static MainActivity startAsReturningUser() {
        // The location is set before the activity starts; the Home tab then shows this city.
        StandIn.locate("深圳市", 22.5405, 113.9523);
        // With consent stored first, setup() skips the privacy dialog and goes straight to the
        // tabs.
        SPHelper.setBooleanSF(RuntimeEnvironment.getApplication(), PRIVACY_KEY, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static View tab(MainActivity activity, Class<? extends Fragment> type) {
        // Fragments are looked up by a tag equal to their class name. If no fragment carries that
        // tag, findFragmentByTag returns null and getView throws.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    /** The Mine tab shown and this entry of it tapped; returns the screen, which may have started another. */
    static MainActivity mine(MainActivity main, int entry) {
        // Returns main itself. Callers hand it to StandIn.next or StandIn.open to reach the screen
        // that the tap started.
        click(main, R.id.main_mine);
        click(tab(main, MineFragment.class), entry);
        return main;
    }

    /** The rows of the fragment's list, headers and footers aside. */
    static int items(View fragment) {
        RecyclerView list = fragment.findViewById(R.id.recyclerView);
        // The cast assumes the list's adapter is a BaseQuickAdapter; getData is its backing list.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    // ---- taps, texts and typing on any screen; a tap or typing runs what it posts to the main looper ----

    /** The dialog shown last. */
    static Dialog dialog() {
        // The latest dialog is kept even after it is dismissed, which lets a test compare it with
        // the one from a later launch.
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        // Runs every task due now on the main looper. Delayed tasks stay queued until the clock is
        // advanced, as idleFor does elsewhere.
        shadowOf(getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * setText fires any TextWatcher at once; idling afterwards runs what the watcher posts.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    static void type(Activity activity, int id, String text) {
        // Searches under the content view, so the root-based helper serves activities too.
        type(activity.findViewById(android.R.id.content), id, text);
    }
}
