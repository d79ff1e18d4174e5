/*
 * Plain holder of one video's id, file path, title, size and duration.
 */
package com.synotia.village.hx.domain;

public class VideoEntity {

    public int ID;
    public String filePath;
    public String title;
    public int size;
    public int duration;
}
