/*
 * An image setup hook whose init does no work, since each image is loaded where it is used.
 */
package com.app.config.image;

/**
 * Readies the images: each is loaded where it is used.
 */
public class ImageLoader {
    public void init() {
    }
}
