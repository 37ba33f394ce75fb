/*
 * Inflates a layout whose root is a WebView and drives it: pages and the links inside them open in
 * this view, the text size follows the static body scale on every load and reload, and the open
 * page can be searched, printed and moved through its history.
 */
package com.zentetix.helper;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewHelper {
	/**
	 * Font scale in percent, shared by every helper; it becomes the view's text zoom when a page
	 * is loaded or reloaded.
	 */
	private static int m_bodyScale = 100;

	private Activity m_activity;
	private WebView m_webView;
	/**
	 * Text of the last search; a different text starts a new search, the same one moves on.
	 */
	private String m_searchText = null;

	/**
	 * The two trailing arguments are accepted for the caller's form and not used; callers pass
	 * null.
	 */
	public WebViewHelper(Activity activity, LayoutInflater inflater, ViewGroup container,
			int layoutId, Object unusedA, Object unusedB) {
		m_activity = activity;
		m_webView = (WebView) inflater.inflate(layoutId, container, false);
		// A plain client keeps every link inside this view instead of handing it to a browser.
		m_webView.setWebViewClient(new WebViewClient());
	}

	public View getView() {
		return m_webView;
	}

	public static void setBodyScale(int scale) {
		m_bodyScale = scale;
	}

	public void loadUrl(String url) {
		m_webView.getSettings().setTextZoom(m_bodyScale);
		m_webView.loadUrl(url);
	}

	public void reload() {
		m_webView.getSettings().setTextZoom(m_bodyScale);
		m_webView.reload();
	}

	public boolean keyBack() {
		if (m_webView.canGoBack()) {
			m_webView.goBack();
			return true;
		}
		return false;
	}

	public boolean keyForward() {
		if (m_webView.canGoForward()) {
			m_webView.goForward();
			return true;
		}
		return false;
	}

	public void keyHome() {
		WebBackForwardList history = m_webView.copyBackForwardList();
		m_webView.goBackOrForward(-history.getCurrentIndex());
	}

	/**
	 * Hands the open page to the print service, which offers Save as PDF among its printers.
	 */
	public void doPrint() {
		String jobName = m_webView.getTitle() != null ? m_webView.getTitle() : m_webView.getUrl();
		PrintManager printManager = (PrintManager) m_activity.getSystemService(Context.PRINT_SERVICE);
		PrintDocumentAdapter adapter = m_webView.createPrintDocumentAdapter(jobName);
		printManager.print(jobName, adapter, new PrintAttributes.Builder().build());
	}

	public void searchTextNext(String text) {
		searchText(text, true);
	}

	public void searchTextPrev(String text) {
		searchText(text, false);
	}

	private void searchText(String text, boolean forward) {
		if (!text.equals(m_searchText)) {
			m_searchText = text;
			m_webView.findAllAsync(text);
		} else {
			m_webView.findNext(forward);
		}
	}

	public void scrollTo(int y) {
		m_webView.scrollTo(0, y);
	}

	public int getScrollY() {
		return m_webView.getScrollY();
	}

	public void setScrollY(int y) {
		m_webView.setScrollY(y);
	}
}
