/*
 * Registers the X11 back end as a singleton. The static initializer loads the graphics libraries,
 * runs native init, then creates INSTANCE; openDisplay resolves where to connect before building
 * an X11Display.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.base.log.Log;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.WindowingSystem;

public class X11WindowingSystem extends WindowingSystem {
    static final Log LOG = Log.get("x11-windowing-system");

    private static final X11WindowingSystem INSTANCE;

    public static X11WindowingSystem getInstance() {
        return INSTANCE;
    }

    @Override
    public Display openDisplay(String location, String applicationId, String applicationName,
            EventQueue eventQueue, DisplayableApplication crashHandler) throws CouldNotOpenDisplayException {
        // A null or empty location falls back to the DISPLAY environment variable. If that is also
        // unset or empty, it falls back to ":0".
        if (location == null || location.isEmpty()) {
            location = System.getenv("DISPLAY");
        }
        if (location == null || location.isEmpty()) {
            location = ":0";
        }
        return new X11Display(location, applicationId, applicationName, eventQueue, crashHandler);
    }

    @Override
    public String getProtocol() {
        return "x11";
    }

    private static native void init();

    static {
        GraphicsUtilities.loadLibraries();
        // init is native, so it runs only after loadLibraries; INSTANCE is assigned last.
        init();
        INSTANCE = new X11WindowingSystem();
    }

    private X11WindowingSystem() {
    }
}
