/*
 * Carries one public, mutable int theme value and nothing else.
 */
package com.nornevel.meterial.eventbus;

public class MainThemeChangeEvent {

    public int theme;
}
