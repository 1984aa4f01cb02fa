/*
 * Holds a static overlay-rendering entry point whose body does nothing.
 */
package com.talvevio.classgemcore.client.overlay;

public class OverlayRenderer {
    public static void onRenderOverlay() {
    }
}
