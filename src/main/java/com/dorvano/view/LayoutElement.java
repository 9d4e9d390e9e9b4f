package com.dorvano.view;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * This is the class which defines the things which should be implement 
 * by all the Classes
 *
 */
public abstract class LayoutElement {

	/* The name of the class */
	private String elementName;
	/*
	 * The id of the Layout associate with the UI
	 */
	private int elementId;

	/**
	 * Constructor to Set the Layout Name
	 * @param name
	 */
	public LayoutElement(String name) {
		// Subclasses pass their name here and set their id right after. The id stays 0 until
		// setElementId is called.
		this.elementName=name;
	}

	
	/**
	 * Getter Method to get the Layout/control Name
	 * @return String
	 */
	public String getControlName() {
		return elementName;
	}

		
	/**
	 * getter method to get the ElementID
	 * @return int
	 */
	public int getElementId() {
		return elementId;
	}
		
	/**
	 * A setter method to Set the ElementId
	 * @param elementId
	 */
	public void setElementId(int elementId) {
		this.elementId = elementId;
	}

	/**
	 * A Method which creates the Layout Parameters and returns it
	 * @param activity
	 * @return LinearLayout.LayoutParams
	 */
	public LinearLayout.LayoutParams getLayoutParams(Activity activity) {
		// The activity argument is not used. The result is always full width and wraps its content
		// height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		return params;
	}

	/**
	 * An abstract Method for Each and every Layout
	 * @param activity
	 * @return ViewGroup
	 */
	public abstract ViewGroup initView(Activity activity);



}
