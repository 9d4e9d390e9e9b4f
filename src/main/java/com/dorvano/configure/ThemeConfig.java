/*
 * Holds a theme's settings as plain fields, each with a getter and a setter: the controls array
 * and their ControlProperties, shortcut counts and apps, background image choices, title area
 * styling, and translation languages. No method validates or derives anything; each getter returns
 * the stored value and each setter replaces it. Arrays and ControlProperties are kept by
 * reference, so a caller that changes a returned array changes this config too.
 */
package com.dorvano.configure;

/**
 * A POJO for the theme configuration
 */
public class ThemeConfig {
	/**
	 * Null until setControls is called; the same array is stored and returned without copying.
	 */
	private Control[] controls;

	/**
	 * @return the controls
	 */
	public Control[] getControls() {
		return controls;
	}

	/**
	 * @param controls
	 *            the controls to set
	 */
	public void setControls(Control[] controls) {
		// Null is accepted, and getControls then returns null.
		this.controls = controls;
	}

	/**
	 * @return the controlProperties
	 */
	public ControlProperties getControlProperties() {
		return controlProperties;
	}

	/**
	 * @param controlProperties
	 *            the controlProperties to set
	 */
	public void setControlProperties(ControlProperties controlProperties) {
		this.controlProperties = controlProperties;
	}

	/**
	 * Explicitly null until set, so getControlProperties returns null before then and callers
	 * reading layout values must handle that.
	 */
	private ControlProperties controlProperties = null;

	/**
	 * Zero until set; no range is enforced here.
	 */
	private int shortcutsNumberOfIcons;

	/**
	 * Stored as given; nothing here limits it to a percentage range.
	 */
	private int shortcutsPercentOfScreenToDragOver;

	/**
	 * Null until set, like the other array and String fields.
	 */
	private ShortcutApp[] shortcutsApps;

	/**
	 * False by default, so a config that never sets it reads as not using the device image.
	 */
	private boolean backgroundUseDeviceImage;

	private String backgroundImageSource;

	private String backgroundImageLayout;

	/**
	 * Zero until set; the int type holds whole sizes only.
	 */
	private int titleAreaFontSize;

	private String titleAreaFontFamily;

	private String titleAreaFontColor;

	/**
	 * Defaults to false, so the title area reads as hidden unless it is set to true.
	 */
	private boolean titleAreaVisible;

	private String titleAreaAlignment;

	private String translationsDeafaultLanguage;

	/**
	 * An array of Language entries, stored by reference and null until set.
	 */
	private Language[] translationsLanguage;

	/**
	 * @return the shortcutsNumberOfIcons
	 */
	public int getShortcutsNumberOfIcons() {
		return shortcutsNumberOfIcons;
	}

	/**
	 * @param shortcutsNumberOfIcons
	 *            the shortcutsNumberOfIcons to set
	 */
	public void setShortcutsNumberOfIcons(int shortcutsNumberOfIcons) {
		this.shortcutsNumberOfIcons = shortcutsNumberOfIcons;
	}

	/**
	 * @return the shortcutsPercentOfScreenToDragOver
	 */
	public int getShortcutsPercentOfScreenToDragOver() {
		return shortcutsPercentOfScreenToDragOver;
	}

	/**
	 * @param shortcutsPercentOfScreenToDragOver
	 *            the shortcutsPercentOfScreenToDragOver to set
	 */
	public void setShortcutsPercentOfScreenToDragOver(
			int shortcutsPercentOfScreenToDragOver) {
		this.shortcutsPercentOfScreenToDragOver = shortcutsPercentOfScreenToDragOver;
	}

	/**
	 * @return the shortcutsApps
	 */
	public ShortcutApp[] getShortcutsApps() {
		return shortcutsApps;
	}

	/**
	 * @param shortcutsApps
	 *            the shortcutsApps to set
	 */
	public void setShortcutsApps(ShortcutApp[] shortcutsApps) {
		this.shortcutsApps = shortcutsApps;
	}

	/**
	 * The boolean accessors use the is prefix, unlike the other getters.
	 */
	public boolean isBackgroundUseDeviceImage() {
		return backgroundUseDeviceImage;
	}

	public void setBackgroundUseDeviceImage(boolean backgroundUseDeviceImage) {
		this.backgroundUseDeviceImage = backgroundUseDeviceImage;
	}

	public String getBackgroundImageSource() {
		return backgroundImageSource;
	}

	public void setBackgroundImageSource(String backgroundImageSource) {
		this.backgroundImageSource = backgroundImageSource;
	}

	public String getBackgroundImageLayout() {
		return backgroundImageLayout;
	}

	public void setBackgroundImageLayout(String backgroundImageLayout) {
		this.backgroundImageLayout = backgroundImageLayout;
	}

	public int getTitleAreaFontSize() {
		return titleAreaFontSize;
	}

	public void setTitleAreaFontSize(int titleAreaFontSize) {
		this.titleAreaFontSize = titleAreaFontSize;
	}

	public String getTitleAreaFontFamily() {
		return titleAreaFontFamily;
	}

	public void setTitleAreaFontFamily(String titleAreaFontFamily) {
		this.titleAreaFontFamily = titleAreaFontFamily;
	}

	/**
	 * @return the titleAreaFontColor
	 */
	public String getTitleAreaFontColor() {
		return titleAreaFontColor;
	}

	/**
	 * @param titleAreaFontColor
	 *            the titleAreaFontColor to set
	 */
	public void setTitleAreaFontColor(String titleAreaFontColor) {
		this.titleAreaFontColor = titleAreaFontColor;
	}

	public boolean isTitleAreaVisible() {
		return titleAreaVisible;
	}

	public void setTitleAreaVisible(boolean titleAreaVisible) {
		this.titleAreaVisible = titleAreaVisible;
	}

	public String getTitleAreaAlignment() {
		return titleAreaAlignment;
	}

	public void setTitleAreaAlignment(String titleAreaAlignment) {
		this.titleAreaAlignment = titleAreaAlignment;
	}

	/**
	 * @return the translationsDeafaultLanguage
	 */
	public String getTranslationsDeafaultLanguage() {
		return translationsDeafaultLanguage;
	}

	/**
	 * @param translationsDeafaultLanguage
	 *            the translationsDeafaultLanguage to set
	 */
	public void setTranslationsDeafaultLanguage(
			String translationsDeafaultLanguage) {
		this.translationsDeafaultLanguage = translationsDeafaultLanguage;
	}

	/**
	 * @return the translationsLanguage
	 */
	public Language[] getTranslationsLanguage() {
		return translationsLanguage;
	}

	/**
	 * @param translationsLanguage
	 *            the translationsLanguage to set
	 */
	public void setTranslationsLanguage(Language[] translationsLanguage) {
		// Replaces the stored reference; passing null clears the languages.
		this.translationsLanguage = translationsLanguage;
	}
}
