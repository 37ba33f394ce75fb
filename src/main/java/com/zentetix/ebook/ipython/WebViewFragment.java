/*
 * Hosts a web page inside a fragment through WebViewHelper. newInstance stores the activity and
 * puts the URL in the argument bundle, onCreate reads it back, and onCreateView builds the helper
 * from the webview layout and loads that URL. The other instance methods pass navigation,
 * printing, reload, search and scrolling on to the helper. The navigation, print, reload and load
 * methods skip the call when no view has been built, while the search and scroll methods expect
 * the view to exist.
 */
package com.zentetix.ebook.ipython;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentetix.helper.WebViewHelper;

public class WebViewFragment extends Fragment {
	private String m_url = null;
	private WebViewHelper m_webView = null;
	private Activity m_activity = null;

	public static WebViewFragment newInstance(Activity activity, String url) {
		WebViewFragment fragment = new WebViewFragment();
		fragment.setActivity(activity);
	    Bundle bundle = new Bundle();
	    // The URL goes in the arguments bundle, which the system keeps when it recreates the
	    // fragment, unlike plain fields.
	    bundle.putString("url", url);
	    fragment.setArguments(bundle); 
		return fragment;
	}
	
	public void setActivity(Activity activity) {
		m_activity = activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // With no arguments the URL is null, and that null is what onCreateView passes to loadUrl.
	    m_url = getArguments() != null ? getArguments().getString("url") : null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			 Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Each view creation builds a new helper and replaces the earlier one, so later calls
		// reach the newest view.
		m_webView = new WebViewHelper(m_activity, inflater, container, R.layout.webview, null, null);
		m_webView.loadUrl(m_url);
		return m_webView.getView();
	}

	/**
	 * Returns false when no view exists, otherwise whatever the helper reports; keyForward follows
	 * the same rule.
	 */
	public boolean keyBack() {
		if(m_webView != null) {
			return m_webView.keyBack();
		}
		return false;
	}

	public boolean keyForward() {
		if(m_webView != null) {
			return m_webView.keyForward();
		}
		return false;
	}
	
	public void keyHome() {
		if(m_webView != null) {
			m_webView.keyHome();
		}
	}
	
	public void loadUrl(String url) {
		if(m_webView != null) {
			m_webView.loadUrl(url);
		}
	}
	
	public void doPrint() {
		if(m_webView != null) {
			m_webView.doPrint();
		}
	}
	
	public void reload() {
		if(m_webView != null) {
			m_webView.reload();
		}
	}
	
	/**
	 * The Up and Down variants call the same setter as this one, so callers must pass the scale
	 * they want, not a step.
	 */
	public static void setBodyScale(int i) {
		WebViewHelper.setBodyScale(i);
	}
	public static void setBodyScaleUp(int i) {
		WebViewHelper.setBodyScale(i);
	}
	public static void setBodyScaleDown(int i) {
		WebViewHelper.setBodyScale(i);
	}
	/**
	 * These search and scroll methods call the helper directly and need onCreateView to have run
	 * first.
	 */
	public void searchTextPrev(String text) {
		m_webView.searchTextPrev(text);
	}
	public void searchTextNext(String text) {
		m_webView.searchTextNext(text);
	}	
	public void scrollTo(int i) {
		m_webView.scrollTo(i);
	}
	public int getScrollY() {
		return m_webView.getScrollY();
	}	
	public void setScrollY(int i) {
		m_webView.setScrollY(i);
	}	
}
