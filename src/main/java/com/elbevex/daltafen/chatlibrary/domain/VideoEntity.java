/*
 * Mutable public fields with no behavior; units of duration and size aren't set here.
 */
package com.elbevex.daltafen.chatlibrary.domain;

public class VideoEntity {
    public int ID;
    public String title;
    public int duration;
    public String filePath;
    public int size;
}
