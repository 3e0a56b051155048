/*
 * Callback that receives a WheelView with its previous and new values.
 */
package com.lanlanex.enjoylivehome.wheel;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
