/*
 * Entry point of the Skia backend. Each static loader, one per backend type, probes native
 * availability once and caches the answer. On its first createRenderCommandServer call, a loader
 * builds the single process-wide SkiaGraphicsSystem, and that constructor starts the native
 * library for that backend. Later calls wrap the same instance in a new executor. The system
 * answers capability queries from its backend type and hands font loading to its SkiaFontSystem.
 * It also builds Skia scaled fonts and bitmaps with tightly packed rows.
 */
package com.drarovan.graphics.skia;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.GraphicsSystemWithBitmapSupport;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.render_commands.GraphicsBackendLoader;
import com.drarovan.graphics.render_commands.NativeRenderCommandExecutor;
import com.drarovan.graphics.render_commands.NativeRenderableGraphicsSystem;
import com.drarovan.graphics.render_commands.RenderCommandServer;
import com.drarovan.graphics.render_commands.SkiaBackendType;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class SkiaGraphicsSystem implements NativeRenderableGraphicsSystem, GraphicsSystemWithBitmapSupport {
	private static SkiaGraphicsSystem INSTANCE;

	/**
	 * The loader's name is "skia-" followed by the backend's name, with the backend's description.
	 */
	public static GraphicsBackendLoader createBackendLoader(SkiaBackendType backendType) {
		return new GraphicsBackendLoader("skia-" + backendType.getName(), backendType.getDescription()) {
			private boolean mHasCheckedAvailability;
			private boolean mIsAvailable;

			@Override
			public RenderCommandServer createRenderCommandServer() {
				assert GraphicsCoreProject.nick(INSTANCE == null || Objects.equals(INSTANCE.getRenderingApi(), backendType) && INSTANCE.getRenderingApi() == backendType);

				if (INSTANCE == null) {
					INSTANCE = new SkiaGraphicsSystem(backendType);
				}

				// Every server gets its own executor, but all of them share the one system
				// instance.
				return new NativeRenderCommandExecutor(INSTANCE);
			}

			@Override
			public boolean isAvailable() {
				// Locks on this loader so concurrent callers run the native probe once. A false
				// result is cached too and is never rechecked.
				synchronized (this) {
					if (!mHasCheckedAvailability) {
						mIsAvailable = isRenderingApiAvailable(backendType.ordinal());
						mHasCheckedAvailability = true;
					}

					return mIsAvailable;
				}
			}
		};
	}

	public static final GraphicsBackendLoader SOFTWARE_BACKEND_LOADER = createBackendLoader(SkiaBackendType.Software);
	public static final GraphicsBackendLoader GL_BACKEND_LOADER = createBackendLoader(SkiaBackendType.OpenGL);
	public static final GraphicsBackendLoader VULKAN_GANESH_BACKEND_LOADER = createBackendLoader(SkiaBackendType.Vulkan);
	public static final GraphicsBackendLoader D3D_GANESH_BACKEND_LOADER = createBackendLoader(SkiaBackendType.Direct3D);
	public static final GraphicsBackendLoader METAL_GANESH_BACKEND_LOADER = createBackendLoader(SkiaBackendType.Metal);

	private static native boolean isRenderingApiAvailable(int apiType);

	/**
	 * Registers itself as INSTANCE, so constructing it directly also counts as the single
	 * instance.
	 */
	SkiaGraphicsSystem(SkiaBackendType apiType) {
		assert GraphicsCoreProject.nick(INSTANCE == null);
		INSTANCE = this;

		// SkiaLibrary.init returns early on a repeat call, so native initialization happens once
		// per process.
		SkiaLibrary.init(apiType);
		mSkiaBackendType = apiType;
	}

	@Override
	public boolean isGPUAccelerated() {
		return mSkiaBackendType.isGpuAccelerated();
	}

	@Override
	public boolean shouldOptimizeBackgroundPainting() {
		// The optimization is enabled for every backend type except OpenGL.
		return mSkiaBackendType != SkiaBackendType.OpenGL;
	}

	@Override
	public boolean shouldUseDXGIRepaintEvent() {
		return mSkiaBackendType == SkiaBackendType.Direct3D;
	}

	public SkiaBackendType getRenderingApi() {
		return mSkiaBackendType;
	}

	@Override
	public native long createNativeRenderCommandExecutor();

	@Override
	public FontFace loadFontFace(File file) throws IOException {
		return mFontSystem.loadFontFace(file);
	}

	@Override
	public FontFace loadFontFace(String name, InputStream input) throws IOException {
		return mFontSystem.loadFontFace(name, input);
	}

	@Override
	public FontOptions createDefaultFontOptions() {
		return new SkiaFontOptions();
	}

	@Override
	public FontFace getDefaultFontFace() {
		throw new IllegalStateException();
	}

	@Override
	public ScaledFont createScaledFont(FontFace fontFace, double scale, FontOptions options) {
		// The casts require a face and options made by this backend; other implementations fail
		// with ClassCastException.
		return new SkiaScaledFont((SkiaFontFace) fontFace, scale, (SkiaFontOptions) options);
	}

	@Override
	public ScaledFont createScaledFont(FontFace fontFace, double scale) {
		// Each call gets its own fresh default options object.
		return new SkiaScaledFont((SkiaFontFace) fontFace, scale, new SkiaFontOptions());
	}

	@Override
	public int getRequiredDataSizeForBitmapData(int width, int height, BitmapFormat format) {
		// Assumes no row padding; e.g. 100×50 at 4 bytes per pixel gives 20000 bytes, matching the
		// stride from getBitmapStrideForWidth times the height.
		return width * height * format.bytesPerPixel();
	}

	@Override
	public SkiaBitmap createBitmap(NativeMemoryBlock pixelsData, int width, int height, int stride, BitmapFormat format, boolean bitmapOwnsPixelData) {
		return SkiaBitmap.create(pixelsData, width, height, stride, format, bitmapOwnsPixelData);
	}

	@Override
	public int getBitmapStrideForWidth(BitmapFormat format, int width) {
		// The stride is tightly packed; e.g. width 100 at 4 bytes per pixel gives 400.
		return format.bytesPerPixel() * width;
	}

	private final SkiaFontSystem mFontSystem = new SkiaFontSystem();
	private final SkiaBackendType mSkiaBackendType;
}
