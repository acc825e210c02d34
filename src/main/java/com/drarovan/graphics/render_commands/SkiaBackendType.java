/*
 * Lists the rendering backends, each with a short name, a readable description and a GPU flag;
 * only Software is not GPU-accelerated.
 */
package com.drarovan.graphics.render_commands;

public enum SkiaBackendType {
	Software("software", "Software", false),
	Direct3D("d3d", "Direct3D", true),
	Metal("metal", "Metal", true),
	Vulkan("vulkan", "Vulkan", true),
	OpenGL("gl", "OpenGL", true);
	
	/**
	 * The name parameter is stored in mName, while Enum.name() still returns the constant's own
	 * identifier.
	 */
	SkiaBackendType(final String name, final String description, final boolean isGpuAccelerated) {
		mName = name;
		mDescription = description;
		mIsGpuAccelerated = isGpuAccelerated;
	}

	public String getName() {
		return mName;
	}

	public String getDescription() {
		return mDescription;
	}

	public boolean isGpuAccelerated() {
		return mIsGpuAccelerated;
	}
	
	private final boolean mIsGpuAccelerated;
	private final String mName;
	private final String mDescription;
}
