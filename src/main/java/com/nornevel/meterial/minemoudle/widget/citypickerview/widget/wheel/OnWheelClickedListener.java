package com.nornevel.meterial.minemoudle.widget.citypickerview.widget.wheel;

/**
 * Wheel item click listener.
 * <p>
 * Interface is only called if wheel item is clicked.
 *
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when item clicked
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
    void onItemClicked(WheelView wheel, int itemIndex);
}
