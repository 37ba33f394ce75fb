/*
 * Runs the single screen of an offline e-book reader: a content area that swaps between a web view
 * and three list fragments, plus a navigation drawer, a search toolbar and ad banners. Nearly all
 * state lives in static fields filled in onCreate, so the static helpers here and the callbacks in
 * MainHandler may only run after onCreate has completed. Navigation goes through changeFragment,
 * and a newly shown web view gets its URL by a delayed handler message rather than directly. The
 * font scale is kept in preferences and pushed to WebViewFragment before each reload.
 */
package com.zentetix.ebook.ipython;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zentetix.ebook.ipython.link.LinksHtml;
import com.zentetix.helper.ActionBarHelper;
import com.zentetix.helper.HandlerHelper;
import com.zentetix.helper.PreferenceHelper;
import com.zentetix.helper.list.DrawerHelper;
import com.zentetix.helper.list.ListArray;
import com.zentetix.helper.list.ListItem;

public class MainActivity extends FragmentActivity implements
        ActionBar.OnNavigationListener {

    // need admob ad
    public static boolean useAdMobAd = true;
    // need startapp ad
    public static boolean useStartAppAd = false;

    // ad types
    static final int m_adTypeToggle = -1;
    static final int m_adTypeAdMob = 0;
    static final int m_adTypeStartApp = 1;
    static final int m_adTypeAdMobReload = 2;
    /**
     * Read by showAdView only for a toggle request: while it holds m_adTypeAdMob the AdMob banner
     * is shown, and any other value takes the StartApp branch; initializeAds sets it to
     * m_adTypeAdMob.
     */
    static int m_adType;
    static AdView m_admobBanner;
    static AdRequest m_admobRequest;
    /**
     * Gates all interstitial work: when false, createInterstitialAds creates nothing and
     * showInterstitialAds shows only AdDialog.
     */
    static boolean showInterstitialAd;

    /**
     * Set in onCreate to the running activity; every static helper reaches views, services and the
     * fragment manager through it, so none of them may run before onCreate.
     */
    public static FragmentActivity m_activity;
    public static Context m_context;

    public static ActionBarHelper m_actionBar;
    public static DrawerHelper m_drawer;
    public static int m_drawerIndex;
    public static int m_actionbarIndex;
    public static ElvFragment m_elvViewFragment;
    public static ListFragment m_listViewFragment;
    public static SearchListFragment m_searchListViewFragment;
    public static WebViewFragment m_webViewFragment;
    public static Fragment m_currFragment;

    /**
     * Posts delayed messages that MainHandler.m_handlerCallback dispatches by what:
     * MESSAGE_WEBVIEW_URL carries a "url" string and MESSAGE_LIST_UPDATE carries a "filter"
     * string.
     */
    public static HandlerHelper m_handler;

    // message for handler
    public static final int MESSAGE_WEBVIEW_URL = 0;
    public static final int MESSAGE_LIST_UPDATE = 1;

    /**
     * Last search text seen by the search-changed callback; onCreate resets it to an empty string
     * so the equals check there starts from a non-null value.
     */
    public static String m_searchFile;

    private boolean m_useListMenu = true;

    public static int m_searchBarId;
    public static boolean m_useSearchBar;
    public static PreferenceHelper m_pref;

    /**
     * Font scale percentages changed in steps of 20, so from the default 180 the scale reaches
     * exactly 300 after six raises and exactly 40 after seven lowerings.
     */
    public static final int m_minFontScale = 40;
    public static final int m_maxFontScale = 300;
    public static final int m_defFontScale = 180;
    public static int m_fontScale;

    /**
     * URL last passed to changeToWebViewFragment; a null argument reopens this one, which is how
     * Back returns from a list to the page that was open.
     */
    public static String m_lastUrl;

    // search toolbar
    public static LinearLayout m_searchToolbar;
    public static EditText m_searchToolbarText;
    static InterstitialAd mInterstitialAd;


    /**
     * Paired with muteSound: the interstitial's close listener calls this to undo the mute applied
     * just before the ad is shown.
     */
    private static void unmuteSound() {
        AudioManager amanager = (AudioManager) m_activity.getSystemService(Context.AUDIO_SERVICE);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }
    private static void muteSound() {
        AudioManager amanager = (AudioManager) m_activity.getSystemService(Context.AUDIO_SERVICE);
        amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    /**
     * Always starts in AdMob mode and loads the layout's banner only when useAdMobAd is set, but
     * builds AdDialog in every case, because showInterstitialAds shows that dialog whether or not
     * interstitials are enabled.
     */
    private void initializeAds() {
        m_adType = m_adTypeAdMob;

        if (useAdMobAd) {
            m_admobBanner = (AdView) findViewById(R.id.adView);
            m_admobRequest = new AdRequest.Builder().build();
            m_admobBanner.loadAd(m_admobRequest);
        }

        AdDialog.createXmlDialog(this);
    }
    /**
     * Drawer and handler callbacks use this to switch the banner; index is one of the m_adType
     * constants.
     */
    public static void refreshAds(int index) {
        showAdView(index);
    }

    /**
     * The close listener unmutes the sound and requests the next ad at once, so after the first
     * display a fresh interstitial is loading or ready for the following exit.
     */
    public static void createInterstitialAds() {
        if (showInterstitialAd) {
            mInterstitialAd = new InterstitialAd(m_activity);
            mInterstitialAd.setAdUnitId(m_activity.getString(R.string.interstial_ad_unit_id));
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    unmuteSound();
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            });
            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Acts only while the banner is on screen: it hides the view and starts a new request on the
     * same banner, so a later showAdmobBanner reveals a freshly loaded ad. The banner is destroyed
     * only in onDestroy, as a destroyed banner loads nothing more.
     */
    public static void hideAdmobBanner() {
        if (m_admobBanner != null && m_admobBanner.isShown()) {
            m_admobBanner.setVisibility(View.GONE);
            m_admobRequest = new AdRequest.Builder().build();
            m_admobBanner.loadAd(m_admobRequest);
        }
    }
    public static void hideAdView() {
        hideAdmobBanner();
        hideStartAppBanner();
    }
    /**
     * Changes visibility only; loading is left to initializeAds, hideAdmobBanner or
     * reloadAdmobBanner.
     */
    public static void showAdmobBanner() {
        if (m_admobBanner != null && !m_admobBanner.isShown()) {
            m_admobBanner.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Unlike hideAdmobBanner, this reloads whether or not the banner is visible and leaves the
     * view's visibility unchanged.
     */
    public static void reloadAdmobBanner() {
        if (m_admobBanner != null) {
            m_admobRequest = new AdRequest.Builder().build();
            m_admobBanner.loadAd(m_admobRequest);
        }
    }
    /**
     * Dispatches on the requested type, and for m_adTypeToggle the stored m_adType decides. For
     * example, m_adTypeAdMobReload with a visible banner hides it, which also starts a new load,
     * then makes it visible again. Any value other than the four constants does nothing.
     */
    public static void showAdView(int adType) {
        if (adType == m_adTypeStartApp) {
            hideAdmobBanner();
            showStartAppBanner();
            return;
        }
        if (adType == m_adTypeAdMob) {
            hideStartAppBanner();
            showAdmobBanner();
            return;
        }

        if (adType == m_adTypeAdMobReload) {
            hideAdView();
            showAdmobBanner();
            return;
        }
        if (adType != m_adTypeToggle) return;

        if (m_adType == m_adTypeAdMob) {
            hideStartAppBanner();
            showAdmobBanner();
        } else {
            hideAdmobBanner();
            showStartAppBanner();
        }
    }
    /**
     * Opens AdActivity as a separate screen; this activity is not finished here.
     */
    public static void showExitPopupActivity() {
        Intent exitIntent = new Intent(m_activity, AdActivity.class);
        m_activity.startActivity(exitIntent);
    }

    /**
     * Returns true only when interstitials are enabled and the ad object exists. If the ad is
     * still loading, a new load is requested and only AdDialog appears. If it is loaded, sound is
     * muted first, then AdDialog and the interstitial are shown. With interstitials disabled,
     * AdDialog still appears but false is returned; enabled with no ad object shows nothing.
     */
    public static boolean showInterstitialAds() {
        if (showInterstitialAd) {
            if (mInterstitialAd != null) {
                if (!mInterstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                    AdDialog.show();
                    return true;
                }
                if (mInterstitialAd.isLoaded()) {
                    muteSound();
                    AdDialog.show();
                    mInterstitialAd.show();
                    return true;
                }
            }
        } else AdDialog.show();
        return false;
    }

    /**
     * Three-button dialog: exit finishes the activity, cancel dismisses it, and rate opens the
     * store page for this package through a market: URI.
     */
    public static void showExitPopup() {
        new AlertDialog.Builder(m_activity)
                .setTitle("Exit?")
                .setMessage(m_activity.getString(R.string.exit_ad_comment))
                .setPositiveButton(m_activity.getString(R.string.exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        m_activity.finish();
                    }
                })
                .setNeutralButton(m_activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                    }
                })
                .setNegativeButton(m_activity.getString(R.string.rate), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        m_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + m_activity.getPackageName()) ));
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_startapp_v3);

        // init pref
        m_pref = new PreferenceHelper(this);

        // Static references are set before makeActionBar, makeDrawer and the fragment helpers run,
        // since all of them reach the activity through m_activity.
        m_activity = this;
        m_context = this;

        m_drawerIndex = 0;
        m_actionbarIndex = 0;
        m_searchFile = "";

        // search bar
        m_searchToolbar = (LinearLayout) findViewById(R.id.search_toolbar);
        m_searchToolbar.setVisibility(View.GONE);

        m_searchToolbarText = (EditText) findViewById(R.id.action_searchText);
        // Pressing Enter in the search field finds the next match, the same as the next button,
        // and returning true consumes the key.
        m_searchToolbarText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Perform action on key press
                    onClickNextText(v);
                    return true;
                }
                return false;
            }
        });

        // action bar
        makeActionBar(m_activity);
        updateActionBar(0);
        // makeDrawer turns on the home button as the drawer toggle, so it needs m_actionBar from
        // makeActionBar.
        makeDrawer();

        // make handler
        m_handler = new HandlerHelper(MainHandler.m_handlerCallback);

        // make fragments
        m_searchListViewFragment = SearchListFragment.newInstance(this, MainHandler.m_searchListClickCallback);
        m_listViewFragment = ListFragment.newInstance(this, MainHandler.m_tocListCallback);
        m_elvViewFragment = ElvFragment.newInstance(this, MainHandler.m_tocElvCallback);
        // All four fragments are created once and reused; changeFragment swaps them by identity,
        // so each keeps its state between visits.
        m_webViewFragment = WebViewFragment.newInstance(this, LinksHtml.getTocUrl(0,0));

        // Opens the first contents entry and records it in m_lastUrl; m_handler must already exist
        // because swapping in the web view posts the URL through it.
        changeToWebViewFragment(LinksHtml.getTocUrl(0,0));
        m_actionBar.setTitle(LinksHtml.getTocTitle(0));

        // Requires m_webViewFragment, since setFont reloads it.
        setFont();

        // initialize ad
        initializeAds();
        createInterstitialAds();
    }

    @Override
    protected void onDestroy() {
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The action bar search action is wired only when m_useSearchBar is set.
        if (m_useSearchBar)
            m_actionBar.setSearchAction(menu, m_searchBarId, MainHandler.m_searchTextChangedCallback,
                                        MainHandler.m_searchTextSubmitCallback,
                                        MainHandler.m_searchTextClickCallback);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the home button; other items go to
        // MainHandler.mainMenuClick before the default handling.
        if (m_drawer != null && m_drawer.onOptionsItemSelected(item)) return true;
        if (MainHandler.mainMenuClick(item)) return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate (Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator once restored state is applied; onConfigurationChanged keeps
        // it in step afterwards.
        m_drawer.syncToggleState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        m_drawer.onToggleConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back unwinds one layer at a time: close the drawer, then the search text, then the web
        // view history. From a list fragment it returns to the last page, and only on the web view
        // with nothing left to close does it run the exit flow.
        if (m_drawer.closeDrawer()) return;
        if (m_actionBar.closeSearchText()) return;
        if (m_currFragment != m_webViewFragment)
            changeToWebViewFragment(null);
        else if (!m_webViewFragment.keyBack())
            showInterstitialAds();
    }

    private void makeActionBar(Activity activity) {
        m_actionBar = new ActionBarHelper(activity);
        if (m_actionBar.status()) {
            m_actionBar.setIcon(R.drawable.ic_launcher);
            m_actionBar.setTitle(LinksHtml.getTocTitle(0));
        }
    }

    /**
     * Applies only when the list menu is in use and the helper reports the action bar available;
     * the title is always that of the first contents entry.
     */
    private void updateActionBar(int toc) {
        if (!m_useListMenu) return;
        if (m_actionBar != null && m_actionBar.status()) {
            m_actionBar.setTitle(LinksHtml.getTocTitle(0));
            m_actionBar.showTitle(true);
        }
    }


    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Only records the chosen position in m_actionbarIndex and reports the event as handled.
        m_actionbarIndex = itemPosition;
        return true;

    }

    private void makeDrawer() {
        int i;
        ListArray list = new ListArray();

        // m_drawerIcon is read with the same index, so both arrays in MainHandler must have the
        // same length and order.
        for (i = 0 ; i < MainHandler.m_drawerList.length ; ++i) {
            list.add(new ListItem(MainHandler.m_drawerList[i], MainHandler.m_drawerIcon[i]));
        }

        m_drawer = new DrawerHelper(m_activity,
                R.drawable.ic_drawer,
                //this is the drawer image
                R.string.app_name,      /*"drawer open"*/
                R.string.app_name,      /*"drawer close"*/
                R.id.list_slidermenu,
                R.id.drawer_layout,
                MainHandler.m_drawerCallbackListSelect,
                MainHandler.m_drawerCallbackShowHide,
                list);
        // The home button becomes the drawer toggle that onOptionsItemSelected checks first.
        m_actionBar.setDisplayHomeAsUpEnabled(true);
        m_actionBar.setHomeButtonEnabled(true);
    }


    /**
     * These have no body, so StartApp-type requests in showAdView only affect the AdMob banner.
     */
    public static void hideStartAppBanner() {
    }
    public static void showStartAppBanner() {
    }

    /**
     * Compares by identity, so asking for the fragment already shown returns false without a
     * transaction; callers use the result to decide whether the fragment still needs its data
     * delivered.
     */
    public static boolean changeFragment(Fragment fragment) {
        if (m_currFragment != null && m_currFragment.equals(fragment)) return false;
        m_currFragment = fragment;
        m_activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_activity_main, fragment)
                .commit();
        return true;
    }

    /**
     * A null url reopens m_lastUrl. When the web view is being swapped in, the URL goes by a 10 ms
     * handler message, because a committed transaction runs asynchronously and the fragment's view
     * may not exist yet. When it is already showing, the page loads at once.
     */
    public static void changeToWebViewFragment(String url) {
        if (url == null) url = m_lastUrl;
        else m_lastUrl = url;
        if (changeFragment(m_webViewFragment)){
            m_handler.sendTextMessageDelayed(MESSAGE_WEBVIEW_URL, 10, "url", url);
        } else
            m_webViewFragment.loadUrl(url);
    }

    /**
     * Posts the filter only when the search list was just swapped in; if it was already shown, the
     * text-changed callback has already filtered it directly.
     */
    public static void changeToSearchListViewFragment(String searchFile) {
        if (changeFragment(m_searchListViewFragment))
            m_handler.sendTextMessageDelayed(MESSAGE_LIST_UPDATE, 10, "filter", searchFile);
    }

    public static void changeToListViewFragment() {
        changeFragment(m_listViewFragment);
    }

    public static void changeToElvViewFragment() {
        changeFragment(m_elvViewFragment);
    }

    /**
     * Each call adds 20 and saves the value under FontScale so setFont restores it on the next
     * launch; at the bound nothing changes, but the toast still shows the current value, such as
     * 300%.
     */
    public static void setFontUp() {
        if (m_fontScale < m_maxFontScale) {
            m_fontScale += 20;
            WebViewFragment.setBodyScale(m_fontScale);
            m_webViewFragment.reload();
            PreferenceHelper.setInteger(m_activity, "FontScale", m_fontScale);
        }
        Toast.makeText(m_context, Integer.toString(m_fontScale)+"%", Toast.LENGTH_SHORT).show();
    }


    /**
     * Mirror of setFontUp: from 60 one call gives 40, and a further call at 40 only shows the
     * toast.
     */
    public static void setFontDown() {
        if (m_fontScale > m_minFontScale) {
            m_fontScale -= 20;
            WebViewFragment.setBodyScale(m_fontScale);
            m_webViewFragment.reload();
            PreferenceHelper.setInteger(m_activity, "FontScale", m_fontScale);
        }
        Toast.makeText(m_context, Integer.toString(m_fontScale)+"%", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads FontScale with 180 as the default when nothing is saved, then reloads the page so the
     * scale applies.
     */
    public static void setFont() {
        m_fontScale = PreferenceHelper.getInteger(m_activity, "FontScale", m_defFontScale);
        WebViewFragment.setBodyScale(m_fontScale);
        m_webViewFragment.reload();
    }

    /**
     * Both buttons search the open page for the search toolbar's text, not for the action bar's
     * search text.
     */
    public void onClickPrevText(View v) {
        m_webViewFragment.searchTextPrev(m_searchToolbarText.getText().toString());
    }
    public void onClickNextText(View v) {
        m_webViewFragment.searchTextNext(m_searchToolbarText.getText().toString());
    }
}
