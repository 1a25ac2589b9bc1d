/*
 * Contract for a widget that can be shown, hidden, queried and typed.
 */
package com.nornevel.meterial.minemoudle.widget.citypickerview.widget;

public interface CanShow {
	void show();
	void hide();
	boolean isShow();
	void setType(int type);
}
