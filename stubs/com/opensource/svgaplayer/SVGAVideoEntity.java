/* Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer: a plain stand-in written from the app's calls; nothing is rendered. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
