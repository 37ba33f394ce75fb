/*
 * Holds the callbacks that MainActivity hands to its drawer, fragments, search action and handler,
 * and routes each event back to MainActivity's static helpers. Drawer rows are matched by their
 * label strings, so a row's action follows its text rather than its position. Typing a search
 * filters the search list, while submitting or picking an entry turns the text into a page URL
 * through LinksHtml and opens it in the web view. Delayed handler messages deliver a URL or a list
 * refresh once a newly swapped-in fragment is ready.
 */
package com.zentetix.ebook.ipython;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zentetix.ebook.ipython.link.LinksHtml;
import com.zentetix.helper.AlertDialogHelper;
import com.zentetix.helper.CallbackHelper;

public class MainHandler {
    // drawer callback
    public final static String about = "About";
    public final static String toc = "Table of Contents";
    public final static String pdf = "Save to Pdf";
    public final static String font_up = "Font (+)";
    public final static String font_down = "Font (-)";
    public final static String exit = "Exit";

    /**
     * Row order of the drawer; m_drawerIcon below pairs with it by index, so entries must move
     * together.
     */
    public static String m_drawerList[] = { about, toc, pdf, font_up,
            font_down, exit };

    public static int m_drawerIcon[] = { R.drawable.ic_launcher, R.drawable.list,
            R.drawable.pdf, R.drawable.font_up, R.drawable.font_down,
            R.drawable.logout };

    public static CallbackHelper m_drawerCallbackShowHide = new CallbackHelper() {
        public void run(Integer... data) {

        }
    };

    /**
     * data[0] is the clicked row's index into m_drawerList. Exit and the font rows act directly,
     * and every other row first reloads the AdMob banner; for example, index 1 holds the contents
     * label and opens the table of contents.
     */
    public static CallbackHelper m_drawerCallbackListSelect = new CallbackHelper() {
        public void run(Integer... data) {
            if (m_drawerList[data[0]].equals(exit)) {
                MainActivity.showInterstitialAds();
            } else if (m_drawerList[data[0]].equals(font_up)) {
                MainActivity.setFontUp();
            } else if (m_drawerList[data[0]].equals(font_down)) {
                MainActivity.setFontDown();
            } else {
                MainActivity.refreshAds(MainActivity.m_adTypeAdMobReload);
                if (m_drawerList[data[0]].equals(about)) {
                    runAboutFunction();
                } else if (m_drawerList[data[0]].equals(toc)) {
                    runTocFunction();
                } else if (m_drawerList[data[0]].equals(pdf)) {
					MainActivity.m_webViewFragment.doPrint();
                }
            }
        }
    };

    /**
     * Runs the deferred work that MainActivity's fragment switches post through m_handler.
     */
    public static CallbackHelper m_handlerCallback = new CallbackHelper() {
        public void run(Message msg) {
            switch (msg.what) {
            case MainActivity.MESSAGE_LIST_UPDATE:
                String filter = "";
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    // The list is filtered by the text that caused the switch.
                    filter = bundle.getString("filter");
                    if (filter != null) {
                        MainActivity.m_searchListViewFragment.filterIndexData(filter);
                    }
                }
                break;
            case MainActivity.MESSAGE_WEBVIEW_URL:
                String url = "";
                bundle = msg.getData();
                if (bundle != null) {
                    url = bundle.getString("url");
                    if (url != null) {
                        MainActivity.m_webViewFragment.loadUrl(url);
                        // After loading, the AdMob banner is shown and the StartApp one hidden.
                        MainActivity.refreshAds(MainActivity.m_adTypeAdMob);
                    }
                }
                break;
            }
        }
    };

    public static CallbackHelper m_searchListClickCallback = new CallbackHelper() {
        public void run(Integer... data) {
            // data[0] is the tapped row. Its name goes into the search box, and when LinksHtml
            // resolves it to a page the web view opens it and the box is cleared; a name that does
            // not resolve stays in the box.
            String searchItem = MainActivity.m_searchListViewFragment.getItemName(data[0]);
            if (searchItem != null) {
                MainActivity.m_actionBar.setSearchText(searchItem);
                String htmlLink = LinksHtml.makeHtmlUrl(searchItem);
                if (htmlLink != null) {
                    MainActivity.changeToWebViewFragment(htmlLink);
                    MainActivity.m_actionBar.setSearchText("");
                }
            }
        }
    };

    public static CallbackHelper m_tocListCallback = new CallbackHelper() {
        public void run(Integer... data) {
            // The flat contents list gives only a row index, so the sub-entry is always 0.
            MainActivity.changeToWebViewFragment(LinksHtml.getTocUrl(data[0], 0));
        }
    };

    public static CallbackHelper m_tocElvCallback = new CallbackHelper() {
        public void run(Integer... data) {
            // The expandable list gives both indices, data[0] for the group and data[1] for the
            // child entry.
            MainActivity.changeToWebViewFragment(LinksHtml.getTocUrl(data[0], data[1]));
        }
    };

    public static CallbackHelper m_searchTextChangedCallback = new CallbackHelper() {
        public void run(String... data) {
            // Refilters only when the text differs from m_searchFile, so repeated events with the
            // same text do no work; any non-empty text then brings up the search list. Clearing
            // the text resets m_searchFile but leaves the current fragment shown.
            if (data.length > 0) {
                if (!MainActivity.m_searchFile.equals(data[0])) {
                    MainActivity.m_searchFile = data[0];
                    MainActivity.m_searchListViewFragment.filterIndexData(MainActivity.m_searchFile);
                }
                if (!MainActivity.m_searchFile.isEmpty()) {
                    MainActivity.changeToSearchListViewFragment(MainActivity.m_searchFile);
                }
            }
        }
    };
    public static CallbackHelper m_searchTextSubmitCallback = new CallbackHelper() {
        public void run(String... data) {
            if (data.length > 0) {
                // Submitted text is treated as an entry name; when makeHtmlUrl gives null nothing
                // happens and the text stays in the box.
                String htmlLink = LinksHtml.makeHtmlUrl(data[0]);
                if (htmlLink != null) {
                    MainActivity.changeToWebViewFragment(htmlLink);
                    MainActivity.m_actionBar.setSearchText("");
                }
            }
        }
    };

    public static CallbackHelper m_searchTextClickCallback = new CallbackHelper() {
        public void run() {
        }
    };

    private static void runAboutFunction() {
        // LinksHtml decides whether the about text appears as an HTML dialog or as a page in the
        // web view.
        if (LinksHtml.aboutPopup()) {
            String title = "About " + MainActivity.m_activity.getString(R.string.app_name);
            String msg = MainActivity.m_activity.getString(R.string.app_name) + "<br>" +
				 "<br>" +
				 "The contents of this program is a collection from below site for the purpose of offline viewing.<br>" +
				 "<a href=\"http://ipython.readthedocs.io/\">http://ipython.readthedocs.io/</a><br>" +
				 "<br>" +
				 "Credits<br>" +
				 "<br>" +
				 "The icons used in this program is made by flaticon.<br>" +
				 "<a href=\"http://www.flaticon.com\"> http://www.flaticon.com </a>";
           AlertDialogHelper.showHtmlDialog(MainActivity.m_activity, title, R.drawable.ic_launcher, msg);
        } else {
            MainActivity.changeToWebViewFragment(LinksHtml.getAboutUrl());
        }
    }

    private static void runTocFunction() {
        // Hides the AdMob banner while a list is shown; contents with one level use the flat list,
        // and deeper ones use the expandable list.
        MainActivity.refreshAds(MainActivity.m_adTypeStartApp);
        if (LinksHtml.getTocLevel() == 1) MainActivity.changeToListViewFragment();
        else MainActivity.changeToElvViewFragment();
    }
    // mainMenuClick
    public static boolean mainMenuClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_toc) {
            runTocFunction();
            return true;
        }
        // The same menu id toggles the search toolbar: showing it focuses the field and forces the
        // keyboard up, while hiding it leaves the keyboard as it is.
        if (id == R.id.action_searchText) {
            int visibility = MainActivity.m_searchToolbar.getVisibility();
            if (visibility == View.GONE) {
                MainActivity.m_searchToolbar.setVisibility(View.VISIBLE);
                MainActivity.m_searchToolbarText.requestFocus();
                InputMethodManager imm = (InputMethodManager) MainActivity.m_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(MainActivity.m_searchToolbarText, 0);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } else
                MainActivity.m_searchToolbar.setVisibility(View.GONE);
            return true;
        }
        if (id == R.id.action_print) {
            MainActivity.m_webViewFragment.doPrint();
            return true;
        }

        if (id == R.id.action_font_large) {
            MainActivity.setFontUp();
            return true;
        }
        if (id == R.id.action_font_small) {
            MainActivity.setFontDown();
            return true;
        }

        // Unknown ids return false so that MainActivity falls back to default handling.
        return false;
    }

}
