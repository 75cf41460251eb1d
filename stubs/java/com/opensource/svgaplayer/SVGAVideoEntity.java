// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served): only the members the project calls.
// Holds the view box that the parser read from the file; the sprites are not kept (nothing is drawn).
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    private final SVGARect videoSize;

    SVGAVideoEntity(double width, double height) {
        this.videoSize = new SVGARect(0, 0, width, height);
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }
}
