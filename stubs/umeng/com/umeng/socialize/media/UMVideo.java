// Stand-in for the Umeng share SDK (com.umeng.socialize): only the members the app calls.
package com.umeng.socialize.media;

/**
 * A video to share, given by its page URL.
 */
public class UMVideo {
    private String url;
    private String thumb;

    public UMVideo(String url) {
        this.url = url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
