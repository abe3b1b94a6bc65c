// Stand-in for SVGAPlayer (not served): a decoded animation; here the file's bytes, which are not drawn.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
