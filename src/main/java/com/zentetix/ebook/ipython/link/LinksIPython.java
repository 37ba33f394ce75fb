/*
 * Static configuration for a bundled HTML book: the about page, base asset directory, group
 * titles, icons and a grouped table of contents whose URLs makeLink builds by prefixing relative
 * paths with m_basedir.
 */
package com.zentetix.ebook.ipython.link;

import com.zentetix.ebook.ipython.MainActivity;
import com.zentetix.ebook.ipython.R;

public class LinksIPython {
	public static String m_about = "file:///android_asset/about.htm";
	public static boolean m_aboutPopup = true;

	/**
	 * Must stay above m_toc: static initializers run in textual order, and m_toc calls makeLink,
	 * which would otherwise read null and yield links starting with null.
	 */
	public static String m_basedir = "file:///android_asset/html_ipython/";
	public static String m_indexFile = "list_indent.txt";

	public static int m_tocLevel = 1;
	public static int m_tocTitle = 1;
	public static int m_tocUrl = 0;
	/**
	 * Built once at class initialization, so MainActivity.m_activity must be set before
	 * LinksIPython is first used, or the initializer throws.
	 */
	public static String[] m_group_title = {
			MainActivity.m_activity.getString(R.string.app_name),
			"1. Overview", "2. What\u2019s new in IPython",
			"3. Installation", "4. Tutorial",
			"5. Configuration and customization",
			"6. Developer\u2019s guide for third party tools and libraries",
			"7. Guide for IPython core Developers",
			"8. IPython release process", "9. The IPython API",
			"10. About IPython" };
	public static Integer[] m_group_icon = { R.drawable.list, R.drawable.list,
			R.drawable.list, R.drawable.list, R.drawable.list, R.drawable.list,
			R.drawable.list, R.drawable.list, R.drawable.list, R.drawable.list,
			R.drawable.list, R.drawable.list, R.drawable.list };

	/**
	 * Levels are group, entry, then {url, title}; each group has one entry, so getTocUrl(2, 0)
	 * gives m_basedir plus whatsnew/index.html.
	 */
	public static String[][][] m_toc = {
			// url, title
			{ { makeLink("index.html"), "Table of Contents" } },

			{ { makeLink("overview.html"), "1. Overview" },

			},
			{ { makeLink("whatsnew/index.html"), "2. What's new in IPython" }, },
			{ { makeLink("install/index.html"), "3. Installation" }, },
			{ { makeLink("interactive/index.html"), "4. Tutorial" }, },
			{ {
					makeLink("config/index.html"),
					"5. Configuration and customization" }, },
			{ {
					makeLink("development/index.html"),
					"6. Developer's guide for third party tools and libraries" }, },
			{ { makeLink("coredev/index.html"), "7. Guide for IPython core Developers" }, },
			{ {
					makeLink("coredev/index.html#ipython-release-process"),
					"8. IPython release process" }, },
			{ { makeLink("api/index.html"), "9. The IPython API" }, },
			{ { makeLink("about/index.html"), "10. About IPython" }, }, };

	public static String makeLink(String path) {
		return m_basedir + path;
	}
}
