/*
 * Provides the single Cocoa windowing system instance, which loads the graphics native libraries
 * when the class is initialised and opens a CocoaDisplay for each openDisplay call.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.log.Log;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.WindowingSystem;

public class CocoaWindowingSystem extends WindowingSystem
{
    static Log LOG = Log.get("cocoa-windowing-system");

    /**
     * This static block comes before INSTANCE in the source, so the libraries are loaded before
     * the instance is constructed.
     */
    static
    {
        GraphicsUtilities.loadLibraries();
    }

    private static final CocoaWindowingSystem INSTANCE = new CocoaWindowingSystem();

    public static CocoaWindowingSystem getInstance()
    {
        return INSTANCE;
    }

    /**
     * A private constructor keeps INSTANCE as the only instance.
     */
    private CocoaWindowingSystem()
    {
    }

    @Override
    public Display openDisplay(final String location,
                               final String applicationId, final String applicationName,
                               final EventQueue eventQueue, final DisplayableApplication application) throws CouldNotOpenDisplayException
    {
        // Only location, eventQueue and application are passed on to the display.
        return new CocoaDisplay(location, eventQueue, application);
    }

    @Override
    public String getProtocol()
    {
        return "Cocoa";
    }
}
