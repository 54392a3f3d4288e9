// Stand-in for the Umeng share SDK (com.umeng.socialize): only the members the app calls.
package com.umeng.socialize.media;

/**
 * A piece of music to share, given by its page URL.
 */
public class UMusic {
    private String url;
    private String title;
    private String thumb;
    private String description;

    public UMusic(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
