package com.dorvano.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The Class AddHostWidgetView (For Adding host widgets to the layout)
 */
public class AddHostWidgetView 
{
	/** The hosted view; Util.registerComponent stores any View here. */
	public static View viewGroup;
	
	/**
	 * Sets the view.
	 *
	 * @param viewGroup the new view
	 */
	
	public void setView(ViewGroup viewGroup)
	{
		// viewGroup is static, so a value set through any instance replaces it for every instance.
		this.viewGroup=viewGroup;
	}
	
	/**
	 * Gets the view.
	 *
	 * @return the view
	 */
	
	public View getView()
	{
		return this.viewGroup;
	}
	
	/**
	 * Sets the view by xml.
	 *
	 * @param layoutId the layout id
	 * @param context the context
	 */
	public void setViewByXML(int layoutId,Context context)
	{
		// Inflating with a null parent leaves the root's layout_ attributes unapplied; the caller
		// sets params when adding it.
		LayoutInflater layoutInflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		viewGroup= layoutInflater.inflate(layoutId, null);
	}
}
