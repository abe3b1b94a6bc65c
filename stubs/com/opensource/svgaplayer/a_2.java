// Stand-in for SVGAPlayer (not served): the listener type that f_2 keeps per key; nothing calls a member of it.
package com.opensource.svgaplayer;

public interface a_2 {
}
