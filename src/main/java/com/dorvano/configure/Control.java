package com.dorvano.configure;

/**
 * Holder for one control entry. Setters store any value without checks. All int fields, including
 * calculatedHeight and screenPosition, read 0 until set, so a 0 cannot be told apart from an unset
 * value.
 */
public class Control {
	private String type;
	private int position;
	private String height_type;
	private int height_value;
	/**
	 * Unlike the other fields, this has its own setter and is not tied to height_type or
	 * height_value here. It changes only when setCalculatedHeight is called.
	 */
	private int calculatedHeight;
	private int screenPosition;

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * @param position
	 *            the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * @return the height_type
	 */
	public String getHeight_type() {
		return height_type;
	}

	/**
	 * @param height_type
	 *            the height_type to set
	 */
	public void setHeight_type(String height_type) {
		this.height_type = height_type;
	}

	/**
	 * @return the height_value
	 */
	public int getHeight_value() {
		return height_value;
	}

	/**
	 * @param height_value
	 *            the height_value to set
	 */
	public void setHeight_value(int height_value) {
		this.height_value = height_value;
	}

	/**
	 * @return the calculatedHeight
	 */
	public int getCalculatedHeight() {
		return calculatedHeight;
	}

	/**
	 * @param calculatedHeight
	 *            the calculatedHeight to set
	 */
	public void setCalculatedHeight(int calculatedHeight) {
		this.calculatedHeight = calculatedHeight;
	}

	/**
	 * @return the screenPosition
	 */
	public int getScreenPosition() {
		return screenPosition;
	}

	/**
	 * @param screenPosition
	 *            the screenPosition to set
	 */
	public void setScreenPosition(int screenPosition) {
		this.screenPosition = screenPosition;
	}
}
