package com.dorvano.configure;

/**
 * 
 * This class contains the property values to build the control views.
 *
 */
public class ControlProperties {


	/**
	 * Plain value holder with no constructor logic and no checks in any setter. Each field keeps
	 * the Java default (0, 0.0f or null) until its setter runs, and negative or zero sizes pass
	 * through unchanged.
	 */
	private int fade_effect_time_out;

	/**
	 * @return the num_of_activations
	 */
	public int getNum_of_activations() {
		// Returns 0 if the setter was never called, so 0 cannot be told apart from an explicit
		// zero.
		return num_of_activations;
	}

	/**
	 * @param num_of_activations the num_of_activations to set
	 */
	public void setNum_of_activations(int num_of_activations) {
		this.num_of_activations = num_of_activations;
	}

	private int num_of_activations;
	
	
	/**
	 * @return the font_size
	 */
	public int getFont_size() {
		return font_size;
	}

	/**
	 * @param font_size the font_size to set
	 */
	public void setFont_size(int  font_size) {
		this.font_size = font_size;
	}
	
	/**
	 * Declared after its accessors, like several other fields here; position in the file has no
	 * effect on initialisation.
	 */
	private int font_size;

	
	/**
	 * @return the font_color
	 */
	public String getFont_color() {
		return font_color;
	}

	/**
	 * @param font_color the font_color to set
	 */
	public void setFont_color(String font_color) {
		this.font_color = font_color;
	}
	
	/**
	 * Kept as raw text. Nothing here parses it, so its format is whatever the caller stored, and
	 * null if it was never set.
	 */
	private String font_color;


	/**
	 * @return the no_of_items_to_display
	 */
	public int getNo_of_items_to_display() {
		return no_of_items_to_display;
	}

	/**
	 * @param no_of_items_to_display the no_of_items_to_display to set
	 */
	public void setNo_of_items_to_display(int  no_of_items_to_display) {
		this.no_of_items_to_display = no_of_items_to_display;
	}
	
	/**
	 * Defaults to 0; no lower or upper bound is applied here.
	 */
	private int no_of_items_to_display;
	
	
	

	/**
	 * @return the fade_effect_time_out
	 */
	public int getFade_effect_time_out() {
		return fade_effect_time_out;
	}

	/**
	 * @param fade_effect_time_out the fade_effect_time_out to set
	 */
	public void setFade_effect_time_out(int  fade_effect_time_out) {
		// No unit is defined by this class; callers must agree on it.
		this.fade_effect_time_out = fade_effect_time_out;
	}

	/**
	 * Upper-case names here are ordinary mutable instance fields, not constants. Every object
	 * carries its own value, and a setter can change it at any time.
	 */
	private int CAMERA_HEIGHT;

	/**
	 * @return the cAMERA_HEIGHT
	 */
	public int getCAMERA_HEIGHT() {
		return CAMERA_HEIGHT;
	}

	/**
	 * @param cAMERA_HEIGHT
	 *            the cAMERA_HEIGHT to set
	 */
	public void setCAMERA_HEIGHT(int cAMERA_HEIGHT) {
		// The parameter differs from the field only in the case of its first letter, so this bare
		// assignment targets the field. Renaming the parameter to exactly the field name would
		// make it assign to itself and leave the field unchanged.
		CAMERA_HEIGHT = cAMERA_HEIGHT;
	}

	/**
	 * @return the cAMERA_WIDTH
	 */
	public int getCAMERA_WIDTH() {
		return CAMERA_WIDTH;
	}

	/**
	 * @param cAMERA_WIDTH
	 *            the cAMERA_WIDTH to set
	 */
	public void setCAMERA_WIDTH(int cAMERA_WIDTH) {
		CAMERA_WIDTH = cAMERA_WIDTH;
	}

	/**
	 * @return the cAMERA_PADDING
	 */
	public int getCAMERA_PADDING() {
		return CAMERA_PADDING;
	}

	/**
	 * @param cAMERA_PADDING
	 *            the cAMERA_PADDING to set
	 */
	public void setCAMERA_PADDING(int cAMERA_PADDING) {
		CAMERA_PADDING = cAMERA_PADDING;
	}

	/**
	 * @return the cAMERA_MARGIN_LEFT
	 */
	public int getCAMERA_MARGIN_LEFT() {
		return CAMERA_MARGIN_LEFT;
	}

	/**
	 * @param cAMERA_MARGIN_LEFT
	 *            the cAMERA_MARGIN_LEFT to set
	 */
	public void setCAMERA_MARGIN_LEFT(int cAMERA_MARGIN_LEFT) {
		CAMERA_MARGIN_LEFT = cAMERA_MARGIN_LEFT;
	}

	/**
	 * @return the cAMERA_MARGIN_BOTTOM
	 */
	public int getCAMERA_MARGIN_BOTTOM() {
		return CAMERA_MARGIN_BOTTOM;
	}

	/**
	 * @param cAMERA_MARGIN_BOTTOM
	 *            the cAMERA_MARGIN_BOTTOM to set
	 */
	public void setCAMERA_MARGIN_BOTTOM(int cAMERA_MARGIN_BOTTOM) {
		CAMERA_MARGIN_BOTTOM = cAMERA_MARGIN_BOTTOM;
	}

	/**
	 * @return the lOCK_BG_WIDTH
	 */
	public int getLOCK_BG_WIDTH() {
		return LOCK_BG_WIDTH;
	}

	/**
	 * @param lOCK_BG_WIDTH
	 *            the lOCK_BG_WIDTH to set
	 */
	public void setLOCK_BG_WIDTH(int lOCK_BG_WIDTH) {
		LOCK_BG_WIDTH = lOCK_BG_WIDTH;
	}

	/**
	 * @return the lOCK_BG_HEIGHT
	 */
	public int getLOCK_BG_HEIGHT() {
		return LOCK_BG_HEIGHT;
	}

	/**
	 * @param lOCK_BG_HEIGHT
	 *            the lOCK_BG_HEIGHT to set
	 */
	public void setLOCK_BG_HEIGHT(int lOCK_BG_HEIGHT) {
		LOCK_BG_HEIGHT = lOCK_BG_HEIGHT;
	}

	/**
	 * @return the lOCK_MARGIN_LEFT
	 */
	public int getLOCK_MARGIN_LEFT() {
		return LOCK_MARGIN_LEFT;
	}

	/**
	 * @param lOCK_MARGIN_LEFT
	 *            the lOCK_MARGIN_LEFT to set
	 */
	public void setLOCK_MARGIN_LEFT(int lOCK_MARGIN_LEFT) {
		LOCK_MARGIN_LEFT = lOCK_MARGIN_LEFT;
	}

	/**
	 * @return the lOCK_MARGIN_TOP
	 */
	public int getLOCK_MARGIN_TOP() {
		return LOCK_MARGIN_TOP;
	}

	/**
	 * @param lOCK_MARGIN_TOP
	 *            the lOCK_MARGIN_TOP to set
	 */
	public void setLOCK_MARGIN_TOP(int lOCK_MARGIN_TOP) {
		LOCK_MARGIN_TOP = lOCK_MARGIN_TOP;
	}

	/**
	 * @return the lOCK_MARGIN_RIGHT
	 */
	public int getLOCK_MARGIN_RIGHT() {
		return LOCK_MARGIN_RIGHT;
	}

	/**
	 * @param lOCK_MARGIN_RIGHT
	 *            the lOCK_MARGIN_RIGHT to set
	 */
	public void setLOCK_MARGIN_RIGHT(int lOCK_MARGIN_RIGHT) {
		LOCK_MARGIN_RIGHT = lOCK_MARGIN_RIGHT;
	}

	/**
	 * @return the lOCK_MARGIN_BOTTOM
	 */
	public int getLOCK_MARGIN_BOTTOM() {
		return LOCK_MARGIN_BOTTOM;
	}

	/**
	 * @param lOCK_MARGIN_BOTTOM
	 *            the lOCK_MARGIN_BOTTOM to set
	 */
	public void setLOCK_MARGIN_BOTTOM(int lOCK_MARGIN_BOTTOM) {
		LOCK_MARGIN_BOTTOM = lOCK_MARGIN_BOTTOM;
	}

	/**
	 * @return the uNLOCK_WIDTH
	 */
	public int getUNLOCK_WIDTH() {
		return UNLOCK_WIDTH;
	}

	/**
	 * @param uNLOCK_WIDTH
	 *            the uNLOCK_WIDTH to set
	 */
	public void setUNLOCK_WIDTH(int uNLOCK_WIDTH) {
		UNLOCK_WIDTH = uNLOCK_WIDTH;
	}

	/**
	 * @return the uNLOCK_HEIGHT
	 */
	public int getUNLOCK_HEIGHT() {
		return UNLOCK_HEIGHT;
	}

	/**
	 * @param uNLOCK_HEIGHT
	 *            the uNLOCK_HEIGHT to set
	 */
	public void setUNLOCK_HEIGHT(int uNLOCK_HEIGHT) {
		UNLOCK_HEIGHT = uNLOCK_HEIGHT;
	}

	/**
	 * @return the uNLOCK_MARGIN_RIGHT
	 */
	public int getUNLOCK_MARGIN_RIGHT() {
		return UNLOCK_MARGIN_RIGHT;
	}

	/**
	 * @param uNLOCK_MARGIN_RIGHT
	 *            the uNLOCK_MARGIN_RIGHT to set
	 */
	public void setUNLOCK_MARGIN_RIGHT(int uNLOCK_MARGIN_RIGHT) {
		UNLOCK_MARGIN_RIGHT = uNLOCK_MARGIN_RIGHT;
	}

	/**
	 * @return the uNLOCK_MARGIN_BOTTOM
	 */
	public int getUNLOCK_MARGIN_BOTTOM() {
		return UNLOCK_MARGIN_BOTTOM;
	}

	/**
	 * @param uNLOCK_MARGIN_BOTTOM
	 *            the uNLOCK_MARGIN_BOTTOM to set
	 */
	public void setUNLOCK_MARGIN_BOTTOM(int uNLOCK_MARGIN_BOTTOM) {
		UNLOCK_MARGIN_BOTTOM = uNLOCK_MARGIN_BOTTOM;
	}

	/**
	 * @return the lOCK_WIDTH
	 */
	public int getLOCK_WIDTH() {
		return LOCK_WIDTH;
	}

	/**
	 * @param lOCK_WIDTH
	 *            the lOCK_WIDTH to set
	 */
	public void setLOCK_WIDTH(int lOCK_WIDTH) {
		LOCK_WIDTH = lOCK_WIDTH;
	}

	/**
	 * @return the lOCK_HEIGHT
	 */
	public int getLOCK_HEIGHT() {
		return LOCK_HEIGHT;
	}

	/**
	 * @param lOCK_HEIGHT
	 *            the lOCK_HEIGHT to set
	 */
	public void setLOCK_HEIGHT(int lOCK_HEIGHT) {
		LOCK_HEIGHT = lOCK_HEIGHT;
	}

	/**
	 * @return the uNLOCK_BG_WIDTH
	 */
	public int getUNLOCK_BG_WIDTH() {
		return UNLOCK_BG_WIDTH;
	}

	/**
	 * @param uNLOCK_BG_WIDTH
	 *            the uNLOCK_BG_WIDTH to set
	 */
	public void setUNLOCK_BG_WIDTH(int uNLOCK_BG_WIDTH) {
		UNLOCK_BG_WIDTH = uNLOCK_BG_WIDTH;
	}

	/**
	 * @return the uNLOCK_BG_HEIGHT
	 */
	public int getUNLOCK_BG_HEIGHT() {
		return UNLOCK_BG_HEIGHT;
	}

	/**
	 * @param uNLOCK_BG_HEIGHT
	 *            the uNLOCK_BG_HEIGHT to set
	 */
	public void setUNLOCK_BG_HEIGHT(int uNLOCK_BG_HEIGHT) {
		UNLOCK_BG_HEIGHT = uNLOCK_BG_HEIGHT;
	}

	/**
	 * @return the uNLOCK_BG_PADDING
	 */
	public int getUNLOCK_BG_PADDING() {
		return UNLOCK_BG_PADDING;
	}

	/**
	 * @param uNLOCK_BG_PADDING
	 *            the uNLOCK_BG_PADDING to set
	 */
	public void setUNLOCK_BG_PADDING(int uNLOCK_BG_PADDING) {
		UNLOCK_BG_PADDING = uNLOCK_BG_PADDING;
	}

	/**
	 * @return the uNLOCK_BG_SCALE_TYPE
	 */
	public String getUNLOCK_BG_SCALE_TYPE() {
		return UNLOCK_BG_SCALE_TYPE;
	}

	/**
	 * @param uNLOCK_BG_SCALE_TYPE
	 *            the uNLOCK_BG_SCALE_TYPE to set
	 */
	public void setUNLOCK_BG_SCALE_TYPE(String uNLOCK_BG_SCALE_TYPE) {
		// Stored as a string and not mapped to any enum here, so an unknown or misspelled name is
		// kept as is.
		UNLOCK_BG_SCALE_TYPE = uNLOCK_BG_SCALE_TYPE;
	}

	/**
	 * @return the sEARCH_BG_PADDING_LEFT
	 */
	public int getSEARCH_BG_PADDING_LEFT() {
		return SEARCH_BG_PADDING_LEFT;
	}

	/**
	 * @param sEARCH_BG_PADDING_LEFT
	 *            the sEARCH_BG_PADDING_LEFT to set
	 */
	public void setSEARCH_BG_PADDING_LEFT(int sEARCH_BG_PADDING_LEFT) {
		SEARCH_BG_PADDING_LEFT = sEARCH_BG_PADDING_LEFT;
	}

	/**
	 * @return the sEARCH_BG_PADDING_RIGHT
	 */
	public int getSEARCH_BG_PADDING_RIGHT() {
		return SEARCH_BG_PADDING_RIGHT;
	}

	/**
	 * @param sEARCH_BG_PADDING_RIGHT
	 *            the sEARCH_BG_PADDING_RIGHT to set
	 */
	public void setSEARCH_BG_PADDING_RIGHT(int sEARCH_BG_PADDING_RIGHT) {
		SEARCH_BG_PADDING_RIGHT = sEARCH_BG_PADDING_RIGHT;
	}

	/**
	 * @return the sEARCH_BG_PADDING_TOP
	 */
	public int getSEARCH_BG_PADDING_TOP() {
		return SEARCH_BG_PADDING_TOP;
	}

	/**
	 * @param sEARCH_BG_PADDING_TOP
	 *            the sEARCH_BG_PADDING_TOP to set
	 */
	public void setSEARCH_BG_PADDING_TOP(int sEARCH_BG_PADDING_TOP) {
		SEARCH_BG_PADDING_TOP = sEARCH_BG_PADDING_TOP;
	}

	/**
	 * @return the sEARCH_BG_PADDING_BOTTOM
	 */
	public int getSEARCH_BG_PADDING_BOTTOM() {
		return SEARCH_BG_PADDING_BOTTOM;
	}

	/**
	 * @param sEARCH_BG_PADDING_BOTTOM
	 *            the sEARCH_BG_PADDING_BOTTOM to set
	 */
	public void setSEARCH_BG_PADDING_BOTTOM(int sEARCH_BG_PADDING_BOTTOM) {
		SEARCH_BG_PADDING_BOTTOM = sEARCH_BG_PADDING_BOTTOM;
	}

	/**
	 * @return the sHORTCUT_ICON_SCALE_FACTOR_DRAG
	 */
	public float getSHORTCUT_ICON_SCALE_FACTOR_DRAG() {
		return SHORTCUT_ICON_SCALE_FACTOR_DRAG;
	}

	/**
	 * @param sHORTCUT_ICON_SCALE_FACTOR_DRAG
	 *            the sHORTCUT_ICON_SCALE_FACTOR_DRAG to set
	 */
	public void setSHORTCUT_ICON_SCALE_FACTOR_DRAG(
			float sHORTCUT_ICON_SCALE_FACTOR_DRAG) {
		// Defaults to 0.0f if never set; no range is enforced.
		SHORTCUT_ICON_SCALE_FACTOR_DRAG = sHORTCUT_ICON_SCALE_FACTOR_DRAG;
	}

	/**
	 * @return the sHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER
	 */
	public float getSHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER() {
		return SHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER;
	}

	/**
	 * @param sHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER
	 *            the sHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER to set
	 */
	public void setSHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER(
			float sHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER) {
		SHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER = sHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER;
	}

	/**
	 * Backing fields for the accessors above; each has exactly one getter and one setter.
	 */
	private int UNLOCK_WIDTH;
	private int UNLOCK_HEIGHT;
	private int UNLOCK_MARGIN_RIGHT;
	private int UNLOCK_MARGIN_BOTTOM;

	private int LOCK_WIDTH;
	private int LOCK_HEIGHT;
	private int LOCK_MARGIN_LEFT;
	private int LOCK_MARGIN_TOP;
	private int LOCK_MARGIN_RIGHT;
	private int LOCK_MARGIN_BOTTOM;

	private int UNLOCK_BG_WIDTH;
	private int UNLOCK_BG_HEIGHT;
	private int UNLOCK_BG_PADDING;
	/**
	 * The only String in this block; it is null until set, unlike the int fields beside it.
	 */
	private String UNLOCK_BG_SCALE_TYPE;

	private int LOCK_BG_WIDTH;
	private int LOCK_BG_HEIGHT;

	private int SEARCH_BG_PADDING_LEFT;
	private int SEARCH_BG_PADDING_RIGHT;
	private int SEARCH_BG_PADDING_TOP;
	private int SEARCH_BG_PADDING_BOTTOM;
	/**
	 * Float rather than int so fractional factors are kept; both default to 0.0f.
	 */
	private float SHORTCUT_ICON_SCALE_FACTOR_DRAG;
	private float SHORTCUT_ICON_SCALE_FACTOR_DRAG_OVER;

	private int CAMERA_WIDTH;
	private int CAMERA_PADDING;
	private int CAMERA_MARGIN_LEFT;
	private int CAMERA_MARGIN_BOTTOM;

}
