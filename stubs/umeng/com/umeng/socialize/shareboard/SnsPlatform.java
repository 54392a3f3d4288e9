// Stand-in for the Umeng share SDK (com.umeng.socialize): only the members the app calls.
package com.umeng.socialize.shareboard;

/**
 * One entry of the share board: a platform or a custom button.
 */
public class SnsPlatform {
    /**
     * The word of the entry: the show word of a custom button, the platform name otherwise.
     */
    public String mShowWord;
}
