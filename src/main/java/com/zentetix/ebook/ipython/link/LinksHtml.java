/*
 * Static read-only accessors over the table-of-contents data held in LinksIPython, letting callers
 * reach the about page, index file, group titles, icons and entries without touching its fields.
 */
package com.zentetix.ebook.ipython.link;

public class LinksHtml {
	public static String getHtmlListFile() {
		return LinksIPython.m_indexFile;
	}

	public static String getAboutUrl() {
		return LinksIPython.m_about;
	}

	public static boolean aboutPopup() {
		return LinksIPython.m_aboutPopup;
	}
	
	public static String[][][] getToc() {
		return LinksIPython.m_toc;
	}

	public static String[] getTocTitle() {
		return LinksIPython.m_group_title;
	}

	public static Integer[] getTocIcon() {
		return LinksIPython.m_group_icon;
	}

	/**
	 * Each entry is a {url, title} pair indexed by m_tocUrl (0) and m_tocTitle (1); an
	 * out-of-range g or i throws.
	 */
	public static String getTocUrl(int g, int i) {
		return LinksIPython.m_toc[g][i][LinksIPython.m_tocUrl];
	}

	public static String getTocTitle(int g, int i) {
		return LinksIPython.m_toc[g][i][LinksIPython.m_tocTitle];
	}

	public static String getTocTitle(int g) {
		return LinksIPython.m_group_title[g];
	}
	
	public static String makeHtmlUrl(String url) {
		return LinksIPython.makeLink(url);
	}
	
	public static int getTocLevel() {
		return LinksIPython.m_tocLevel;
	}
	
	public static int getTocTitleIndex() {
		return LinksIPython.m_tocTitle;
	}
	
	public static int getTocUrlIndex() {
		return LinksIPython.m_tocUrl;
	}
	
	
}
