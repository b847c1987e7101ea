/*
 * Holds the colors, icon resource ids, text sizes and multi-select flag for a file selector
 * screen, with defaults set in the field initializers. Getters expose each value. Only the theme
 * and title colors have setters, and they return this so calls can be chained. Setting the theme
 * color may also change the title color.
 */
package app.fileselector;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.z.fileselectorlib.R;

public class FileSelectorConfig
{
	/**
	 * With no initializer this stays 0, a fully transparent color, because no setter here changes
	 * it.
	 */
	private int backgroundColor;
	private int backIcon = R.mipmap.fs_back_arrow;
	private int themeColor = Color.parseColor("#1E90FF");
	private int titleColor = Color.parseColor("#FFFFFF");
	private int titleSize = 22;
	private int menuIcon = R.mipmap.fs_menu;
	private int menuColor = Color.parseColor("#000000");
	private int menuSize = 16;
	private int nextIcon = R.mipmap.fs_next;
	private int nextColor = Color.parseColor("#000000");
	private int nextSize = 18;
	private int hintColor = Color.parseColor("#A9A9A9");
	private int hintSize = 15;
	private boolean multiMode = false;

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getHintColor() {
		return hintColor;
	}

	public int getHintSize() {
		return hintSize;
	}

	public int getNextColor() {
		return nextColor;
	}

	public int getNextSize() {
		return nextSize;
	}

	public int getNextIcon() {
		return nextIcon;
	}

	public int getMenuColor() {
		return menuColor;
	}

	public int getMenuSize() {
		return menuSize;
	}

	public int getThemeColor() {
		return themeColor;
	}

	public int getBackIcon() {
		return backIcon;
	}

	public int getMenuIcon() {
		return menuIcon;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public boolean isMultiMode() {
		return multiMode;
	}

	public FileSelectorConfig setThemeColor(int themeColor) {
		this.themeColor = themeColor;
		// a default white title is switched to black on light theme colors
		if (titleColor == Color.parseColor("#FFFFFF")) {
			// Luminance runs from 0 to 1. A yellow theme such as #FFFF00 gives about 0.93 and
			// turns the title black, while the default #1E90FF gives about 0.27 and leaves it
			// white.
			if (ColorUtils.calculateLuminance(themeColor) > .5) {
				setTitleColor("#000000");
				return this;
			}
			setTitleColor("#FFFFFF");
			return this;
		}
		// Once the title is black or custom, later theme changes leave it unchanged, because the
		// check above only acts on a white title.
		return this;
	}

	/**
	 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
	 * color never reaches the int overload.
	 */
	public FileSelectorConfig setThemeColor(String color) {
		setThemeColor(Color.parseColor(color));
		return this;
	}

	public FileSelectorConfig setTitleColor(String color) {
		this.titleColor = Color.parseColor(color);
		return this;
	}

}
