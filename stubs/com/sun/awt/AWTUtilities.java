/*
 * Stand-in for com.sun.awt.AWTUtilities, the JDK-internal class of Java 6u10 to 10 that later JDKs
 * removed. It holds only what GlassFrame calls and hands each call on to the JDK's own API.
 */
package com.sun.awt;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Shape;
import java.awt.Window;

public final class AWTUtilities {

    public enum Translucency { PERPIXEL_TRANSPARENT, TRANSLUCENT, PERPIXEL_TRANSLUCENT }

    /**
     * Asks the default screen device, whose WindowTranslucency constants carry the same names.
     */
    public static boolean isTranslucencySupported(Translucency translucencyKind){
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.valueOf(translucencyKind.name()));
    }

    public static void setWindowShape(Window window, Shape shape){
        window.setShape(shape);
    }
}
