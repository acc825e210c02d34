/*
 * Provides the single Win32 windowing system. Loading the class loads the graphics libraries, runs
 * native initialization and builds the instance, and each openDisplay call returns a new
 * Win32Display.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.windowing_system.CouldNotOpenDisplayException;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.WindowingSystem;

/**
 * This is the top-level interface between Java and the Win32 windowing system.
 */
public class Win32WindowingSystem extends WindowingSystem {
	static {
		// The libraries must be loaded before init, since a native method can only be linked once
		// its library is loaded.
		GraphicsUtilities.loadLibraries();
		init();
		INSTANCE = new Win32WindowingSystem();
	}
	/**
	 * This blank final is assigned in the static block above, after native init.
	 */
	private static final Win32WindowingSystem INSTANCE;

	@Override
	public String getProtocol() {
		return "win32";
	}

	private static native void init();

	public static Win32WindowingSystem getInstance() {
		return INSTANCE;
	}
	
	/**
	 * The constructor is private, so getInstance is the only way to get an instance.
	 */
	private Win32WindowingSystem() {}

	@Override
	public Display openDisplay(final String location,
				   final String applicationId, final String applicationName,
				   final EventQueue eventQueue, final DisplayableApplication application) throws CouldNotOpenDisplayException {
		// Each call builds a separate display on the given event queue.
		return new Win32Display(eventQueue, application);
	}
}
