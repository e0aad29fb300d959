/*
 * Plain holder filled through setters: ViewPagerAdapter uses category as the tab title, thumb as
 * the tab picture URL, and images as the text StickerAdapter parses.
 */
package com.taltenia.on.vivo.camera.shotonvivo.model;

// A sticker category; images holds its stickers' URLs as JSON array text.
public class wallpaper {
    private String category;
    private String thumb;
    private String images;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
