package com.github.catvod.crawler;

/** Stand-in for CatVod's Spider, the base of the site crawlers the app loads. */
public class Spider {

    public void destroy() {
    }
}
