/*
 * Provides the single windowing system instance of the dummy package. openDisplay creates a new
 * DummyDisplay on every call, turns a null location into the empty string, and ignores the
 * application id and name.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.WindowingSystem;

/**
 * The windowing system for headless runs, chosen by WindowingSystem when the environment variable
 * BWTEST_USE_HEADLESS is set. Its displays have one screen and no native windows: windows keep their
 * bounds, title, state and visibility, events go through the application's event queue, and painting
 * goes through the render command pipeline to an executor that does not draw.
 */
public class DummyWindowingSystem extends WindowingSystem {
    private static final DummyWindowingSystem INSTANCE = new DummyWindowingSystem();

    public static DummyWindowingSystem getInstance() {
        return INSTANCE;
    }

    @Override
    public Display openDisplay(String location, String applicationId, String applicationName,
            EventQueue eventQueue, DisplayableApplication application) {
        return new DummyDisplay(location == null ? "" : location, eventQueue, application);
    }

    @Override
    public String getProtocol() {
        return "dummy";
    }

    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private DummyWindowingSystem() {
    }
}
