package com.drarovan.widget.base;

import static com.drarovan.projects.GuiToolkitCoreProject.LOG;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.projects.GuiToolkitCoreProject.thomas;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.insert_actions.InsertModifier;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontFaceLoader;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.Image;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.ScaledImage;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.type.ValueType;
import com.drarovan.widget.dnd.KeyboardToInsertModifierMap;
import com.drarovan.widget.event.InputEventWithPosition;
import com.drarovan.widget.popup.SimplePopupPositioner;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.TooltipStyle;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.FileDialogListener;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.Clipboard;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.InputEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Connects a backend {@link Display} to a {@link GUIApplication} and manages the menus, tooltips, hover info and mouse
 * interactions shown on it.
 */
public class ApplicationDisplay
{
	/**
	 * Returns whether a menu item's action is currently being invoked. Must be called on the event dispatch thread.
	 *
	 * @return Is a menu item's action currently being invoked?
	 */
	public static boolean isInvokingMenuItem()
	{
		// The flag is static and unsynchronized and is written only in invokeMenuItem, so it is
		// meaningful only on the event dispatch thread.
		assert nick(GUIApplication.getInstance().isEventDispatchThread());
		return gIsInvokingMenuItem;
	}

	/**
	 * Constructor with the application this display belongs to and the backend display
	 *
	 * @param application The application this display belongs to. Must not be {@code null}.
	 * @param display     The backend display that provides visuals and can register input events.
	 */
	public ApplicationDisplay(final GUIApplication application, final Display display)
	{
		assert nick(application != null);
		assert nick(display != null);
		mApplication = application;
		mDisplay = display;
		mEventDispatcher = new EventDispatcher(this);
		// The local modifier variables are layered over the application's context.
		mEvaluationContext = new EvaluationContext(application.getEvaluationContext());
		// Expressions evaluated in this context refer to these variable names.
		mEvaluationContext.addLocalVariable("is_control_pressed", ValueType.BOOL, mIsControlPressedValue);
		mEvaluationContext.addLocalVariable("is_shift_pressed", ValueType.BOOL, mIsShiftPressedValue);
		mEvaluationContext.addLocalVariable("is_alt_pressed", ValueType.BOOL, mIsAltPressedValue);
		// Local variables can only be added before this call.
		mEvaluationContext.makeImmutable();
		// Bitmaps come from the images file system and font faces from the fonts file system. SVGs
		// are read from the icons file system in loadSvg.
		mBitmapImageLoadCache = new BitmapImageLoadCache(application.getImagesFileSystem(), display.getGraphicsSystem());
		mFontFaceLoadCache = new FontFaceLoadCache(application.getFontsFileSystem(), display.getGraphicsSystem());
	}

	/**
	 * Closes the backend display.
	 */
	public void close()
	{
		mDisplay.close();
	}

	/**
	 * Returns the {@link GUIApplication} this display belongs to.
	 *
	 * @return The application that this display has been added to.
	 */
	@NotNull
	public GUIApplication getApplication()
	{
		return mApplication;
	}

	/**
	 * Returns the {@link Display} object that provides visuals and permits handling input events.
	 *
	 * @return The backend display of this display
	 */
	@NotNull
	public Display getDisplay()
	{
		return mDisplay;
	}

	/**
	 * Returns the {@link ApplicationEventQueue} from the application.
	 *
	 * @return The application's event queue.
	 */
	public ApplicationEventQueue getEventQueue()
	{
		return mApplication.getEventQueue();
	}

	/**
	 * Returns the internal {@link EventDispatcher}
	 *
	 * @return The display's event dispatcher
	 */
	EventDispatcher getEventDispatcher()
	{
		return mEventDispatcher;
	}

	/**
	 * Returns the internal variable store.
	 *
	 * @return The display's evaluation context.
	 */
	public EvaluationContext getEvaluationContext()
	{
		return mEvaluationContext;
	}

	/**
	 * Provides the {@link GraphicsSystem} that is responsible for loading image files and paint the graphics onto the
	 * display.
	 *
	 * @return The graphics system that the display resides on.
	 */
	public GraphicsSystem getGraphicsSystem()
	{
		return mDisplay.getGraphicsSystem();
	}

	/**
	 * Dispatches an event of the backend display, notifying the listeners of this display first.
	 *
	 * @param event The event that shall be applied to this display.
	 */
	public void dispatchEvent(final DisplayEvent event)
	{
		assert nick(event != null);
		assert nick(event.getDisplay() == mDisplay);
		// Listeners see the event before the event filters and widgets do.
		fireAboutToProccessEvent(event);
		mEventDispatcher.dispatchEvent(event);
	}

	/**
	 * Returns the default style settings for a font, with a desired dip-scaling factor for the font.
	 *
	 * @param scalingFactor The scaling factor for the font options that shall be returned.
	 *
	 * @return A new font options object.
	 */
	public FontOptions getDefaultFontOptions(final int scalingFactor)
	{
		FontOptions options = getGraphicsSystem().createDefaultFontOptions();
		mApplication.initDefaultFontOptions(options, scalingFactor);
		return options;
	}

	/**
	 * Loads the font face at the given resource path from the application's fonts, using a cache.
	 *
	 * @param resourcePath The resource path of the font face
	 *
	 * @return The loaded Font Face
	 */
	public FontFace getFontFace(final String resourcePath)
	{
		assert nick(resourcePath != null);
		assert nick(!resourcePath.isEmpty());
		return mFontFaceLoadCache.getResource(FilePath.parse(resourcePath));
	}

	/**
	 * Loads a font at a given font style and a display's scaling factor. If the font has already been loaded before, it
	 * will not be loaded again. For the case that the style has changed, the font will be reloaded. If there is an
	 * error happening during loading the font, an {@link IllegalStateException} will be thrown.
	 *
	 * @param fontStyle The style of the font that shall be loaded, or {@code null} for the default font style.
	 * @param widget    The widget that is connected to this display and is used to load the font on. The font will be
	 *                  scaled with the factor obtained by the {@link Widget#getLayoutScalingFactorFromAncestors()}
	 *                  function.
	 *
	 * @return The loaded font with the given size parameters, scaled by the given scaling factor.
	 *
	 * @throws IllegalStateException In the case that we failed to load the font.
	 */
	public ScaledFont getScaledFont(final FontStyle fontStyle, final Widget widget)
	{
		FontStyle fontStyleToUse = fontStyle != null ? fontStyle : getApplication().getWidgetTheme().getFontTheme().getDefaultFontStyle();
		assert nick(fontStyleToUse != null);
		int scalingFactor = widget.getLayoutScalingFactorFromAncestors();
		// The cache key is name, size and scaling factor, e.g. a style named "Sans" at size 11 and
		// scaling factor 2 gives "Sans-11-2". Two styles with the same name, size and factor share
		// one entry. The font set and the widget's pixels per DIP are not part of the key.
		String fontKey = fontStyleToUse.getFontName() + "-" + fontStyleToUse.getFontSize() + "-" + scalingFactor;
		ScaledFont font = mScaledFonts.get(fontKey);
		// A cache hit is reloaded when the style reports a modification. The new font replaces the
		// cache entry. The modified flag is reset only after a successful load, so a failed load
		// leaves it set and the next call retries.
		if (font == null || fontStyleToUse.wasModified())
		{
			try
			{
				// The loader resolves every face location through getFontFace, so faces come from
				// the application's fonts file system via mFontFaceLoadCache. Unloading does
				// nothing; the faces stay in that cache.
				FontFace fontFace = mDisplay.getGraphicsSystem().loadFontFace(fontStyleToUse.getFontSet(), new FontFaceLoader()
				{
					@Override
					public FontFace loadFontFace(final String location, final GraphicsSystem graphicsSystem)
					{
						return ApplicationDisplay.this.getFontFace(location);
					}

					@Override
					public void unloadFontFace(final FontFace fontFace)
					{
						// Nothing to unload here
					}
				});
				// The size in pixels is DIPs times pixels per DIP, e.g. 2.0 pixels per DIP and
				// font size 11 give 22.0.
				float fontSize = (float) (widget.getPixelsPerDIP() * fontStyleToUse.getFontSize());
				font = mDisplay.getGraphicsSystem().createScaledFont(fontFace, fontSize, getDefaultFontOptions(scalingFactor));
				assert nick(font != null);
				mScaledFonts.put(fontKey, font);
				fontStyleToUse.resetWasModified();
			}
			catch (IOException e)
			{
				LOG.error("Error loading font face for style " + fontStyleToUse.getName(), e);
				// Nothing is cached on failure. The checked IOException is rethrown unchecked, so
				// callers of this getter need no throws clause.
				throw new IllegalStateException(e);
			}
		}
		return font;
	}

	/**
	 * Returns the default scaled font for this display an a widget.
	 *
	 * @param widget The widget that is attached to this display.
	 *
	 * @return The default scaled font to paint on this display with a given scaling factor.
	 */
	public ScaledFont getDefaultScaledFont(final Widget widget)
	{
		return getScaledFont(null, widget);
	}

	/**
	 * Loads an image resource at the given scaling factor. Loaded images are cached by resource path and scaling
	 * factor.
	 *
	 * @param resourcePath  The resource path that describes what image needs to be loaded. SVG, PNG, JPEG and WebP files
	 *                      are supported.
	 * @param scalingFactor The scaling factor to load the image at.
	 *
	 * @return The loaded resource
	 *
	 * @throws IOException If the file type is not supported or the image cannot be loaded.
	 */
	@Nullable
	public Image getImage(final String resourcePath, final double scalingFactor) throws IOException
	{
		assert nick(resourcePath != null);
		assert nick(!resourcePath.isEmpty());
		// Images are cached per path and scaling percentage. A hit returns before the file type is
		// checked.
		String resourcePathWithScaling = getResourcePathWithScaling(resourcePath, scalingFactor);
		Image image = mLoadedImages.get(resourcePathWithScaling);
		if (image != null)
		{
			return image;
		}
		// The type is picked by extension, case-sensitively; for example ".PNG" takes the
		// unsupported branch.
		if (resourcePath.endsWith(".svg"))
		{
			image = loadSvg(resourcePath, scalingFactor);
		}
		else if (resourcePath.endsWith(".png") || resourcePath.endsWith(".jpg") || resourcePath.endsWith(".jpeg") || resourcePath.endsWith(".webp"))
		{
			image = loadBitmap(resourcePath, scalingFactor);
		}
		else
		{
			throw new IOException("Unsupported image file type: " + resourcePath);
		}
		assert nick(image != null);
		mLoadedImages.put(resourcePathWithScaling, image);
		return image;
	}

	/**
	 * Loads an SVG file with this resource path and sets the size
	 *
	 * @param resourcePath  The resource path of the SVG
	 * @param scalingFactor The scaling factor to use for loading
	 *
	 * @return The loaded Image, or {@code null} if there is no such file
	 *
	 * @throws IOException If we cannot load the SVG
	 */
	private Image loadSvg(final String resourcePath, final double scalingFactor) throws IOException
	{
		// SVGs are read from the icons file system, while bitmaps go through mBitmapImageLoadCache
		// on the images file system. A path that is not a file yields null.
		VFSFile file = new VFSFile(mApplication.getIconsFileSystem(), resourcePath);
		if (!file.isFile())
		{
			return null;
		}
		InputStream resourceInput = file.createInputStream();
		try
		{
			// The SVG is rendered at the scaling factor itself rather than wrapped afterwards.
			return getGraphicsSystem().loadSvg(resourceInput, null, scalingFactor);
		}
		finally
		{
			try
			{
				// A failure to close is only logged. It neither replaces the loaded image nor
				// masks an exception from loadSvg.
				resourceInput.close();
			}
			catch (IOException e)
			{
				LOG.error(e);
			}
		}
	}

	/**
	 * Loads a bitmap by its resource path and wraps it in a {@link ScaledImage} if the scaling factor is not 1.
	 *
	 * @param resourcePath  The resource path of the Image
	 * @param scalingFactor The scaling factor to use for loading
	 *
	 * @return The loaded Image
	 *
	 * @throws IOException If we cannot load the Image
	 */
	private Image loadBitmap(final String resourcePath, final double scalingFactor) throws IOException
	{
		// The bitmap is taken to be at scale 1.0. Any other factor wraps it, e.g. a factor of 2.0
		// gives a ScaledImage at 2.0.
		Image image = mBitmapImageLoadCache.getResource(FilePath.parse(resourcePath));
		double imageScale = 1.0;
		if (imageScale != scalingFactor)
		{
			return new ScaledImage(image, scalingFactor / imageScale);
		}
		else
		{
			return image;
		}
	}

	/**
	 * Loads a shadow of an image for this icon and the given scaling factor. In order to save memory, this method
	 * returns an alpha-only image. It blurs the image with a 3x3 box kernel.
	 *
	 * @param resourcePath  The resource path of the original image
	 * @param scalingFactor The scaling factor that should be used for the icons
	 *
	 * @return An image with the shadow of the original image
	 */
	public Image getShadowImage(final String resourcePath, final double scalingFactor) throws IOException
	{
		// Nine weights of 1/9 sum to 1, so each output alpha is the mean of its 3x3 neighbourhood.
		// For example, 3 fully opaque neighbours out of 9 give an alpha of one third.
		float blurFactor = 1f / 9;
		// @formatter:off
		float[][] shadowkernel = new float[][]{    {blurFactor, blurFactor, blurFactor},
												   {blurFactor, blurFactor, blurFactor},
												   {blurFactor, blurFactor, blurFactor}
											  };
		// @formatter:on
		return getShadowOrHighlightImage(resourcePath, scalingFactor, "@shadow", shadowkernel, 0.5f);
	}

	/**
	 * Loads the highlight of an image for this icon and the given scaling factor. In order to save memory, this method
	 * returns an alpha-only image. It uses a pre-defined kernel of size 3x3.
	 *
	 * @param resourcePath  The resource path of the original image
	 * @param scalingFactor The scaling factor that should be used for the icons
	 *
	 * @return An image with the highlight of the original image
	 */
	public Image getHighlightImage(final String resourcePath, final double scalingFactor) throws IOException
	{
		// @formatter:off
		float[][] highlightkernel = new float[][]{ {1, 2, 0},
												   {0, 0, 0},
												   {0, 0, 0}};
		// @formatter:on
		return getShadowOrHighlightImage(resourcePath, scalingFactor, "@highlight", highlightkernel, 1f);
	}

	/**
	 * Loads a shadow or highlight image with a given resource, scaling factor and convolution kernel.
	 *
	 * @param resourcePath  The path to the resource
	 * @param scalingFactor The scaling factor
	 * @param suffix        The suffix that will be used to keep track of this image
	 * @param kernel        The kernel factors for the convolution
	 * @param gamma         The gamma factor for correcting the result of the convolution
	 *
	 * @return The newly created image
	 */
	private Image getShadowOrHighlightImage(final String resourcePath, final double scalingFactor, final String suffix, final float[][] kernel,
											final float gamma) throws IOException
	{
		// The suffix keeps shadow and highlight images apart from the plain image in the same map,
		// e.g. "icon.svg@200@shadow".
		String pathInMap = getResourcePathWithScaling(resourcePath, scalingFactor) + suffix;
		Image convolutedImage = mLoadedImages.get(pathInMap);
		if (convolutedImage != null)
		{
			return convolutedImage;
		}
		// The source image is loaded through getImage, so it is cached too.
		Image image = getImage(resourcePath, scalingFactor);
		if (image == null)
		{
			return null;
		}
		int width = image.getWidth();
		int height = image.getHeight();
		GraphicsSystem graphicsSystem = getGraphicsSystem();
		// Painting into an A8 image keeps only the alpha coverage of the icon.
		OffScreenImage source = graphicsSystem.createOffScreenImage(width, height, BitmapFormat.A8);
		GraphicsOutput g = source.createGraphicsOutput();
		image.paint(g, 0, 0);
		g.dispose();

		OffScreenImage newConvolutedImage = graphicsSystem.createOffScreenImage(width, height, BitmapFormat.A8);
		newConvolutedImage.convolute(source, kernel, OffScreenImage.ConvolutionMode.SUM, 1, 1, gamma);
		convolutedImage = newConvolutedImage;
		// Only the convolved image is kept; the intermediate source is disposed here.
		source.dispose();
		mLoadedImages.put(pathInMap, convolutedImage);
		return convolutedImage;
	}

	/**
	 * This purges the entire icon cache and makes the icons reload the next time they are being referenced.
	 */
	public void purgeIconCache()
	{
		// This clears plain, shadow and highlight images. Fonts and the bitmap load cache are not
		// cleared.
		mLoadedImages.clear();
	}

	/**
	 * Constructs a resource path with the scaling factor for storing the connection between resource path and resource
	 * in a Map
	 *
	 * @param resourcePath  The resource path for the loaded image
	 * @param scalingFactor The corresponding scaling factor
	 *
	 * @return A string concatenating the resource path and the scaling factor as a rounded percentage
	 */
	private String getResourcePathWithScaling(final String resourcePath, final double scalingFactor)
	{
		// The factor is stored as a rounded percentage, e.g. "icon.svg" at 1.5 gives
		// "icon.svg@150". Factors that round to the same percentage, such as 1.0 and 1.004, share
		// one cache entry.
		return resourcePath + "@" + Integer.toString((int) Math.round(scalingFactor * 100));
	}

	/**
	 * Add an event filter to this display. This event filter will receive any events that are posted to this display
	 * before they are dispatched.
	 *
	 * @param filter A filter that will receive any events posted to this display.
	 */
	public void addEventFilter(final DisplayEventFilter filter)
	{
		assert nick(filter != null);
		mEventDispatcher.addEventFilter(filter);
	}

	/**
	 * Remove an event filter from this display.
	 *
	 * @param filter The filter to be removed.
	 */
	public void removeEventFilter(final DisplayEventFilter filter)
	{
		assert nick(filter != null);
		mEventDispatcher.removeEventFilter(filter);
	}

	/**
	 * Shows a popup menu in its own popup window and activates it, or repositions it if it is already shown.
	 *
	 * @param menu                     The menu to show. Its owning widget must be set before the menu is shown.
	 * @param popupMenuPositioner      Provides an implementation for positioning the menu.
	 * @param shouldDisposeWhenClosed  does the system dispose the menu when the menu popup is closed?
	 */
	protected void showPopupMenu(final Menu menu, final PopupPositioner popupMenuPositioner, final boolean shouldDisposeWhenClosed)
	{
		assert nick(menu != null);
		assert nick(menu.getOwningWidget() != null);
		assert nick(popupMenuPositioner != null);
		assert nick(popupMenuPositioner.canShowPopup());
		assert nick(popupMenuPositioner.getDisplayToShowOn() == this);
		if (shouldDisposeWhenClosed)
		{
			mMenusToDisposeWhenClosed.add(menu);
		}
		// If the menu is already shown, only its positioner is updated.
		PopupWindowWidget popupWindowWidget = mPopupMenuWindowMap.get(menu);
		if (popupWindowWidget == null)
		{
			popupWindowWidget = PopupWindowWidget.create();
			popupWindowWidget.setDisplay(this);
			Widget menuWidget = menu.getMenuWidget();
			// The menu widget becomes the popup window's content, so it must not have a parent
			// yet. deactivateMenu detaches it again.
			assert nick(menuWidget.getParentWidget() == null);
			popupWindowWidget.setContentWidget(menuWidget);
			popupWindowWidget.setPopupPositioner(popupMenuPositioner);
			popupWindowWidget.setIsInTouchMode(popupMenuPositioner.shouldUseTouchScalingFactor());
			popupWindowWidget.setMonitorConfiguration(popupMenuPositioner.getMonitorConfigurationToShowOn());
			popupWindowWidget.setIsVisible(true);
			// Showing can fail. In that case the content is detached again so the menu widget
			// stays parentless. The menu is never activated, and it is disposed right away if
			// requested.
			if (popupWindowWidget.isVisible())
			{
				mPopupMenuWindowMap.put(menu, popupWindowWidget);
				activateMenu(menu);
			}
			else
			{
				popupWindowWidget.setContentWidget(null);
				if (shouldDisposeWhenClosed)
				{
					mMenusToDisposeWhenClosed.remove(menu);
					menu.dispose();
				}
			}
		}
		else
		{
			// An already shown menu keeps its window and only gets the new positioner. The dispose
			// request above is still recorded.
			popupWindowWidget.setPopupPositioner(popupMenuPositioner);
		}
	}

	/**
	 * Shows a popup menu at the given screen position.
	 *
	 * @param menu                          The menu to show. Its owning widget must be set before the menu is shown.
	 * @param screenX                       The horizontal position of the menu on the screen in pixels, in terms of the
	 *                                      display on which the menu is shown.
	 * @param screenY                       The vertical position of the menu on the screen in pixels, in terms of the
	 *                                      display on which the menu is shown.
	 * @param shouldUseTouchScalingFactor   Should the popup window use the display's touch mode scaling factor?
	 * @param shouldDisposeWhenClosed       Does the system dispose the menu when the menu popup is closed?
	 */
	public final void showPopupMenu(final Menu menu, final long screenX, final long screenY, final boolean shouldUseTouchScalingFactor,
									final boolean shouldDisposeWhenClosed)
	{
		new SimplePopupPositioner(this, screenX, screenY, shouldUseTouchScalingFactor).showPopupMenu(menu, shouldDisposeWhenClosed);
	}

	/**
	 * Activates the given menu. The first activated menu installs the menu event filter; a menu is focused if no menu
	 * is focused yet.
	 *
	 * @param menu The menu to activate.
	 */
	public void activateMenu(final Menu menu)
	{
		assert nick(menu != null);
		assert nick(!mActiveMenus.contains(menu));
		assert nick(menu.getMenuWidget().getDisplay() == this);
		if (mActiveMenus.isEmpty())
		{
			assert nick(mMenuEventFilter == null);
			// The first activated menu cancels ongoing interactions and installs the menu event filter.
			mEventDispatcher.cancelMouseInteraction();
			mEventDispatcher.cancelAllTouches();
			mMenuEventFilter = new MenuEventFilter(this);
			addEventFilter(mMenuEventFilter);
		}
		else
		{
			// Later menus only notify the filter that is already installed; a second filter is
			// never added.
			mMenuEventFilter.aboutToActivateMenu();
		}
		mActiveMenus.add(menu);
		menu.menuActivated();
		// Only the first activated menu takes the focus automatically. Submenus opened later do
		// not take it over.
		if (mFocusedMenu == null)
		{
			setFocusedMenu(menu);
		}
	}

	/**
	 * Deactivates the given menu, moving the focus to a neighbouring active menu and closing its popup window.
	 *
	 * @param menu The menu to deactivate.
	 */
	public void deactivateMenu(final Menu menu)
	{
		assert nick(menu != null);
		if (mActiveMenus.contains(menu))
		{
			assert nick(mActiveMenus.contains(menu));
			assert nick(mMenuEventFilter != null);
			// Focus moves to the menu activated just before this one, or, if there is none, to the
			// one after it. It becomes null when this was the only active menu.
			if (mFocusedMenu == menu)
			{
				Menu menuToFocus = getPreviousMenu(menu);
				if (menuToFocus == null)
				{
					menuToFocus = getNextMenu(menu);
				}
				setFocusedMenu(menuToFocus);
			}
			menu.setSelectedMenuItem(null);
			mActiveMenus.remove(menu);

			// window widget popups
			PopupWindowWidget popupWindowWidget = mPopupMenuWindowMap.get(menu);
			if (popupWindowWidget != null)
			{
				// Hide, detach the content, forget the window, then dispose it. Detaching first
				// leaves the menu widget parentless, as asserted below, so it can be placed into a
				// new popup later.
				popupWindowWidget.setIsVisible(false);
				popupWindowWidget.setContentWidget(null);
				mPopupMenuWindowMap.remove(menu);
				popupWindowWidget.dispose();

				assert nick(menu.getMenuWidget().getParentWidget() == null);
			}

			menu.menuDeactivated();
			// Disposal and removal of the filter happen only when this was the last active menu.
			// Then every menu that should be disposed when closed is disposed, also those
			// deactivated before this one. Clearing mFocusedMenu together with the filter keeps
			// the invariants in checkInvariant.
			if (mActiveMenus.isEmpty())
			{
				for (Menu menuToDispose : new ArrayList<>(mMenusToDisposeWhenClosed))
				{
					mMenusToDisposeWhenClosed.remove(menuToDispose);
					menuToDispose.dispose();
				}
				if (mMenuEventFilter != null)
				{
					removeEventFilter(mMenuEventFilter);
					mMenuEventFilter = null;
					mFocusedMenu = null;
				}
			}
		}
	}

	/**
	 * Invokes a menu item's action if the menu's owning widget is shown, and closes the active menus that should close
	 * when the item is chosen, as specified by {@link MenuItem#shouldCloseMenuWhenInvoked()}.
	 *
	 * @param menu                         The menu the item has been chosen from
	 * @param menuItem                     The chosen menu item
	 * @param shouldCloseMenus             Should the menu be closed when invoking the menu item?
	 */
	void invokeMenuItem(final Menu menu, final MenuItem menuItem, final boolean shouldCloseMenus)
	{
		assert nick(GUIApplication.getInstance().isEventDispatchThread());
		Widget owningWidget = menu.getOwningWidget();
		assert nick(owningWidget != null);
		// When the owning widget is not shown, the action is skipped but the chosen menus are
		// still closed.
		boolean canInvokeMenuItem = (owningWidget != null && owningWidget.isShown());
		// Menus are hidden now and deactivated after the action has been invoked
		List<Menu> menusToDeactivate = null;
		if (shouldCloseMenus && !mActiveMenus.isEmpty() && menuItem.shouldCloseMenuWhenInvoked())
		{
			List<Menu> activeMenus = new ArrayList<>(mActiveMenus);
			// The copy is walked from most to least recently activated. Submenus therefore come
			// before the menus that opened them in menusToDeactivate, and are deactivated in that
			// order.
			for (int i = activeMenus.size() - 1; i >= 0; i--)
			{
				Menu activeMenu = activeMenus.get(i);
				if (activeMenu.shouldCloseWhenMenuItemChosen() && menuItem.shouldCloseMenuWhenInvoked(activeMenu))
				{
					PopupWindowWidget popupWindowWidget = mPopupMenuWindowMap.get(activeMenu);
					if (popupWindowWidget != null)
					{
						popupWindowWidget.setIsVisible(false);
					}
					if (menusToDeactivate == null)
					{
						menusToDeactivate = new ArrayList<>(activeMenus.size());
					}
					menusToDeactivate.add(activeMenu);
				}
			}
		}
		if (canInvokeMenuItem)
		{
			// Nested invocation is not expected. The flag is cleared as soon as the action
			// returns, and isInvokingMenuItem reads it.
			assert nick(!gIsInvokingMenuItem);
			gIsInvokingMenuItem = true;
			menuItem.invokeMenuItemAction();
			gIsInvokingMenuItem = false;
		}
		// Deactivation happens only after the action has run. The popups were already hidden
		// above, so the action runs with the menus no longer visible.
		if (menusToDeactivate != null)
		{
			for (Menu menuToDeactivate : menusToDeactivate)
			{
				deactivateMenu(menuToDeactivate);
			}
		}
	}

	/**
	 * Deactivates all the menus after the given active menu.
	 *
	 * @param menu The menu after which all active menus are deactivated.
	 *
	 * @return Were any menus actually deactivated?
	 */
	public boolean deactivateMenusAfter(final Menu menu)
	{
		int menuIndex = mActiveMenus.indexOf(menu);
		if (menuIndex < 0)
		{
			return false;
		}
		boolean deactivatedAMenu = false;
		int i = menuIndex + 1;
		// Deactivating removes the menu from the list, so the next menu moves to the same index
		while (i < mActiveMenus.size())
		{
			Menu menuToDeactivate = mActiveMenus.get(i);
			deactivateMenu(menuToDeactivate);
			deactivatedAMenu = true;
			assert nick(!mActiveMenus.contains(menuToDeactivate));
		}
		return deactivatedAMenu;
	}

	/**
	 * Are there any active menus?
	 *
	 * @return Are there any active menus?
	 */
	public boolean hasActiveMenus()
	{
		return !mActiveMenus.isEmpty();
	}

	/**
	 * Deactivates all active menus.
	 */
	public void deactivateAllMenus()
	{
		if (!mActiveMenus.isEmpty())
		{
			while (!mActiveMenus.isEmpty())
			{
				// The oldest menu is always taken. Deactivating it removes it, so the loop ends
				// once the list is empty. At that point the last-menu branch of deactivateMenu has
				// cleared the filter and the focus.
				Menu menu = mActiveMenus.get(0);
				deactivateMenu(menu);
				assert nick(!mActiveMenus.contains(menu));
			}
			assert nick(mMenuEventFilter == null);
			assert nick(mFocusedMenu == null);
		}
	}

	/**
	 * <p>
	 * Called from {@link #aboutToHideOrRemoveWidget} in order to cancel all the active menus that are owned by the
	 * widget that is about to be hidden or by one of its descendants.
	 * </p>
	 *
	 * @param widgetAboutToBeHidden The widget that is about to be hidden.
	 */
	private void cancelMenusWhenHidingWidget(@NotNull final Widget widgetAboutToBeHidden)
	{
		assert nick(widgetAboutToBeHidden != null);
		if (!mActiveMenus.isEmpty())
		{
			// A copy is iterated because deactivateMenu removes from mActiveMenus. Each menu is
			// told it was canceled before it is deactivated.
			List<Menu> activeMenus = new ArrayList<Menu>(mActiveMenus);
			for (Menu activeMenu : activeMenus)
			{
				Widget owningWidget = activeMenu.getOwningWidget();
				assert nick(owningWidget != null);
				if (owningWidget != null && (owningWidget == widgetAboutToBeHidden || owningWidget.hasAncestorWidget(widgetAboutToBeHidden)))
				{
					activeMenu.menuCanceled();
					deactivateMenu(activeMenu);
				}
			}
		}
	}

	/**
	 * Calls {@link Menu#menuCanceled()} on all active menus and deactivates them.
	 */
	public void cancelAllMenus()
	{
		// Every menu is told it was canceled first; afterwards all of them are deactivated, oldest
		// first.
		for (Menu menu : mActiveMenus)
		{
			menu.menuCanceled();
		}
		deactivateAllMenus();
	}

	/**
	 * Returns the focused menu among the active menus.
	 *
	 * @return The focused menu, or {@code null} if there is none.
	 */
	public Menu getFocusedMenu()
	{
		return mFocusedMenu;
	}

	/**
	 * Sets the focused menu and requests the focus for the top level widget of its menu widget.
	 *
	 * @param menu The active menu to focus, or {@code null}.
	 */
	public void setFocusedMenu(final Menu menu)
	{
		if (menu != null)
		{
			// A non-null menu must be active with the filter installed. Passing null clears the
			// focus without touching widget focus.
			assert nick(mActiveMenus.contains(menu));
			assert nick(mMenuEventFilter != null);
			TopLevelWidget topLevelWidget = menu.getMenuWidget().getTopLevelWidget();
			assert nick(topLevelWidget != null);
			if (topLevelWidget != null)
			{
				topLevelWidget.requestFocus();
			}
		}
		mFocusedMenu = menu;
	}

	/**
	 * Gets the active menu that was activated after the given one.
	 *
	 * @param menu The menu that is active and is to be matched against.
	 *
	 * @return The next menu in the {@link #mActiveMenus} list, or {@code null} if there is none.
	 */
	public Menu getNextMenu(final Menu menu)
	{
		assert nick(menu != null);
		assert nick(mActiveMenus.contains(menu));
		int index = mActiveMenus.indexOf(menu) + 1;
		return index >= mActiveMenus.size() ? null : mActiveMenus.get(index);
	}

	/**
	 * Gets the active menu that was activated before the given one.
	 *
	 * @param menu The menu that is active and is to be matched against.
	 *
	 * @return The previous menu in the {@link #mActiveMenus} list, or {@code null} if there is none.
	 */
	public Menu getPreviousMenu(final Menu menu)
	{
		assert nick(menu != null);
		assert nick(mActiveMenus.contains(menu));
		int index = mActiveMenus.indexOf(menu) - 1;
		return index < 0 ? null : mActiveMenus.get(index);
	}

	/**
	 * Returns the closest horizontal menu for the vertical menu, either itself, or one of its ancestors.
	 *
	 * @param menu The menu that is active and is to be matched against.
	 *
	 * @return The given menu if it is horizontal, otherwise the closest horizontal previous active menu. Returns
	 * {@code null} if there is none.
	 */
	public Menu getHorizontalMenu(final Menu menu)
	{
		assert nick(menu != null);
		// The recursion walks back through earlier active menus until a horizontal one is found.
		// Its depth is at most the number of active menus.
		if (!menu.isMenuVertical())
		{
			return menu;
		}
		Menu previousMenu = getPreviousMenu(menu);
		if (previousMenu != null)
		{
			return getHorizontalMenu(previousMenu);
		}
		return null;
	}

	/**
	 * Deselects the menu items of all active menus.
	 */
	public void deselectAllMenuItems()
	{
		ArrayList<Menu> activeMenus = new ArrayList<Menu>(mActiveMenus);
		for (Menu menu : activeMenus)
		{
			menu.setSelectedMenuItem(null);
		}
	}

	/**
	 * Returns the menu at the given position, or {@code null} if there is no menu at the position.
	 *
	 * @param screenX The horizontal position on the screen in pixels.
	 * @param screenY The vertical position on the screen in pixels.
	 *
	 * @return The menu at the given position, or {@code null} if there is no menu at the position.
	 */
	public Menu getMenuAt(final double screenX, final double screenY)
	{
		// The scan runs from most to least recently activated, so where popups overlap the latest
		// menu wins.
		for (int i = mActiveMenus.size() - 1; i >= 0; i--)
		{
			Menu menu = mActiveMenus.get(i);
			Widget menuWidget = menu.getMenuWidget();
			if (menuWidget.isShown())
			{
				LongRectangle visibleAreaOnScreen = menuWidget.getVisibleArea();
				// The visible area is in the menu widget's coordinates and is moved to screen
				// coordinates before the hit test.
				visibleAreaOnScreen.translate(menuWidget.getPositionOnScreen());
				if (visibleAreaOnScreen.containsPoint(screenX, screenY))
				{
					return menu;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the {@link MouseInteraction} that is currently performed by the user.
	 *
	 * @return The current mouse interaction, or {@code null} if there is none.
	 */
	public MouseInteraction getCurrentMouseInteraction()
	{
		return mEventDispatcher.getCurrentMouseInteraction();
	}

	/**
	 * This starts a mouse interaction.
	 *
	 * @param mouseInteraction The mouse interaction to start.
	 */
	public void startMouseInteraction(final @NotNull MouseInteraction mouseInteraction, final MouseButton button, final Modifiers modifiers)
	{
		// Move events are compressed unless the interaction wants them and cannot take compressed
		// ones. An interaction that does not want move events is always compressed.
		// stopMouseInteraction turns compression back on.
		getEventQueue().setShouldCompressMouseMoveEvents(!mouseInteraction.wantsMouseMoveEvents() || mouseInteraction.canCompressMouseMoveEvents());
		// Once a mouse interaction is started, there are no mouse interactions waiting to be started on a press.
		mMouseInteractionToStartOnLeftPress.setValue(null);
		mMouseInteractionToStartOnMiddlePress.setValue(null);
		mEventDispatcher.startMouseInteraction(mouseInteraction, button, modifiers);
		// The pending left-press interaction was just cleared, so its preview is cleared as well.
		Widget.setMouseInteractionThatWantsToPaintPreview(null);
	}

	/**
	 * Stops the mouse interaction.
	 */
	public void stopMouseInteraction()
	{
		getEventQueue().setShouldCompressMouseMoveEvents(true);
		mEventDispatcher.stopMouseInteraction();
	}

	/**
	 * This represents a mouse interaction that may be started. It is not yet started; this must be done explicitly upon
	 * a mouse pressed event.
	 *
	 * @return The mouse interaction that should be started if the user presses the left mouse button. Its value may be
	 * {@code null} if no mouse interaction to start exists
	 */
	public ObjectValue<MouseInteraction> getMouseInteractionToStartOnLeftPress()
	{
		return mMouseInteractionToStartOnLeftPress;
	}

	/**
	 * Sets the mouse interaction that may be started as soon as the user presses the left mouse button over any widget.
	 *
	 * @param mouseInteraction The mouse interaction that should be started if the user presses the left mouse button.
	 *                         May be a nullable value
	 * @param modifiers        the modifiers on the mouse event that triggered the set call.
	 */
	void setMouseInteractionToStartOnLeftPress(final MouseInteraction mouseInteraction, final Modifiers modifiers)
	{
		MouseInteraction currentMouseInteraction = mMouseInteractionToStartOnLeftPress.getValue();
		// Setting the same interaction again is a no-op, so willStartOnLeftPress is not repeated
		// for it.
		if (Objects.equals(currentMouseInteraction, mouseInteraction))
		{
			return;
		}
		if (currentMouseInteraction != null)
		{
			// The previous pending interaction is told before the new one is announced. The
			// preview is set only when the new interaction asks for it, and is otherwise cleared.
			currentMouseInteraction.willNoLongerStartOnLeftPress();
		}
		MouseInteraction mouseInteractionThatWantsToPaintPreview = null;
		if (mouseInteraction != null)
		{
			mouseInteraction.willStartOnLeftPress(modifiers);
			if (mouseInteraction.wantsToPaintPreview())
			{
				mouseInteractionThatWantsToPaintPreview = mouseInteraction;
			}
		}
		mMouseInteractionToStartOnLeftPress.setValue(mouseInteraction);
		Widget.setMouseInteractionThatWantsToPaintPreview(mouseInteractionThatWantsToPaintPreview);
	}

	/**
	 * Sets the mouse interaction that may be started as soon as the user presses the left mouse button over any widget
	 * to {@code null}.
	 */
	void clearMouseInteractionToStartOnLeftPress()
	{
		MouseInteraction mouseInteraction = mMouseInteractionToStartOnLeftPress.getValue();
		if (mouseInteraction != null)
		{
			mouseInteraction.willNoLongerStartOnLeftPress();
			mMouseInteractionToStartOnLeftPress.setValue(null);
		}
	}

	/**
	 * Sets the {@link HoverInfoProvider}.
	 *
	 * @param hoverInfoProvider The hover info provider to set.
	 */
	public void setHoverInfoProvider(final HoverInfoProvider hoverInfoProvider)
	{
		// The same provider, by identity, is not reconnected, so its sources are not disconnected
		// and reconnected.
		if (mHoverInfoProvider == hoverInfoProvider)
		{
			return;
		}
		mHoverInfoProvider = hoverInfoProvider;
		// Setting these will immediately update the text fields.
		setCurrentHoverInfoLabelSource(hoverInfoProvider != null ? hoverInfoProvider.getHoverInfoTitle() : null);
		setCurrentHoverInfoDescriptionSource(hoverInfoProvider != null ? hoverInfoProvider.getHoverInfoDescription() : null);
	}

	/**
	 * Add listeners to the given string value which represents the "current hover info label": A hover info label that
	 * isn't currently shown on the screen, but could be potentially shown.
	 */
	private void connectToHoverInfoLabelSource(final StringValue currentHoverInfoLabelSource)
	{
		// A non-observable source is read once, here, and never again.
		if (currentHoverInfoLabelSource.isObservable())
		{
			// The listener is kept in a field so that disconnecting removes this same instance.
			mCurrentHoverInfoLabelSourceListener = event -> setCurrentHoverInfoLabel(currentHoverInfoLabelSource.get());
			currentHoverInfoLabelSource.addListener(mCurrentHoverInfoLabelSourceListener);
		}
		setCurrentHoverInfoLabel(currentHoverInfoLabelSource.get());
	}

	/**
	 * Remove listeners from the given hover info label source.
	 */
	private void disconnectFromHoverInfoLabelSource(final StringValue currentHoverInfoLabelSource)
	{
		assert thomas(currentHoverInfoLabelSource != null);
		// A listener is stored exactly when the source is observable.
		assert thomas(currentHoverInfoLabelSource.isObservable() == (mCurrentHoverInfoLabelSourceListener != null));
		if (currentHoverInfoLabelSource.isObservable())
		{
			currentHoverInfoLabelSource.removeListener(mCurrentHoverInfoLabelSourceListener);
		}
		mCurrentHoverInfoLabelSourceListener = null;
		// The label is cleared here and set again when the next source connects. Observers of
		// mCurrentHoverInfoLabel can therefore see an intermediate "" when the source switches.
		setCurrentHoverInfoLabel("");
	}

	/**
	 * Sets the current hover info label source, disconnecting from the previous one and connecting to the new one.
	 */
	private void setCurrentHoverInfoLabelSource(final StringValue currentHoverInfoLabelSource)
	{
		if (mCurrentHoverInfoLabelSource != null)
		{
			disconnectFromHoverInfoLabelSource(mCurrentHoverInfoLabelSource);
		}
		mCurrentHoverInfoLabelSource = currentHoverInfoLabelSource;
		if (mCurrentHoverInfoLabelSource != null)
		{
			connectToHoverInfoLabelSource(mCurrentHoverInfoLabelSource);
		}
	}

	/**
	 * Add listeners to the given string value which represents the "current hover info description": A hover info
	 * description that isn't currently shown on the screen, but could be potentially shown.
	 */
	private void connectToHoverInfoDescriptionSource(final StringValue currentHoverInfoDescriptionSource)
	{
		if (currentHoverInfoDescriptionSource.isObservable())
		{
			mCurrentHoverInfoDescriptionSourceListener = event -> setCurrentHoverInfoDescription(currentHoverInfoDescriptionSource.get());
			currentHoverInfoDescriptionSource.addListener(mCurrentHoverInfoDescriptionSourceListener);
		}
		setCurrentHoverInfoDescription(currentHoverInfoDescriptionSource.get());
	}

	/**
	 * Remove listeners from the given hover info description source.
	 */
	private void disconnectFromHoverInfoDescriptionSource(final StringValue currentHoverInfoDescriptionSource)
	{
		assert thomas(currentHoverInfoDescriptionSource != null);
		assert thomas(currentHoverInfoDescriptionSource.isObservable() == (mCurrentHoverInfoDescriptionSourceListener != null));
		if (mCurrentHoverInfoDescriptionSourceListener != null)
		{
			currentHoverInfoDescriptionSource.removeListener(mCurrentHoverInfoDescriptionSourceListener);
		}
		mCurrentHoverInfoDescriptionSourceListener = null;
		setCurrentHoverInfoDescription("");
	}

	/**
	 * Sets the current hover info description source, disconnecting from the previous one and connecting to the new
	 * one.
	 */
	private void setCurrentHoverInfoDescriptionSource(final StringValue mCurrentHoverInfoDescriptionSource)
	{
		// The parameter has the same name as the field, so "this." is required to reach the field.
		if (this.mCurrentHoverInfoDescriptionSource != null)
		{
			disconnectFromHoverInfoDescriptionSource(this.mCurrentHoverInfoDescriptionSource);
		}
		this.mCurrentHoverInfoDescriptionSource = mCurrentHoverInfoDescriptionSource;
		if (this.mCurrentHoverInfoDescriptionSource != null)
		{
			connectToHoverInfoDescriptionSource(this.mCurrentHoverInfoDescriptionSource);
		}
	}

	/**
	 * Set the "current hover info label", using an empty string for {@code null}.
	 */
	private void setCurrentHoverInfoLabel(final String currentHoverInfoLabel)
	{
		mCurrentHoverInfoLabel.setValue(currentHoverInfoLabel != null ? currentHoverInfoLabel : "");
	}

	/**
	 * For getting notified when the hover info changes, add an observer to the current hover info label.
	 *
	 * @return The current hover info title for this display.
	 */
	public StringValue getCurrentHoverInfoLabel()
	{
		return mCurrentHoverInfoLabel;
	}

	/**
	 * Set the "current hover info description", using an empty string for {@code null}.
	 */
	private void setCurrentHoverInfoDescription(final String currentHoverDescription)
	{
		mCurrentHoverInfoDescription.setValue(currentHoverDescription != null ? currentHoverDescription : "");
	}

	/**
	 * For getting notified when the hover info changes, add an observer to the current hover info description.
	 *
	 * @return The current hover info description for this display.
	 */
	public StringValue getCurrentHoverInfoDescription()
	{
		return mCurrentHoverInfoDescription;
	}

	public void setCurrentInteractionDescriptions(final InteractionDescriptions interactionDescriptions)
	{
		// Null is always written. A non-null description is written only when it differs from the
		// current one, so an equal one does not replace it.
		if (interactionDescriptions == null || !interactionDescriptions.equals(mCurrentInteractionDescriptionsValue.getValue()))
		{
			mCurrentInteractionDescriptionsValue.setValue(interactionDescriptions);
		}
	}

	/**
	 * Observing this value allows to get notified when the described interaction changes.
	 *
	 * @return The value holding the current interaction descriptions.
	 */
	public ObjectValue<InteractionDescriptions> getCurrentInteractionDescriptionsValue()
	{
		return mCurrentInteractionDescriptionsValue;
	}

	/**
	 * This represents a mouse interaction that may be started. It is not yet started; this must be done explicitly upon
	 * a mouse pressed event.
	 *
	 * @return The mouse interaction that should be started if the user presses the middle mouse button.
	 */
	public ObjectValue<MouseInteraction> getMouseInteractionToStartOnMiddlePress()
	{
		return mMouseInteractionToStartOnMiddlePress;
	}

	/**
	 * Sets the mouse interaction that may be started as soon as the user presses the middle mouse button over any
	 * widget.
	 *
	 * @param mouseInteraction The mouse interaction that should be started if the user presses the middle mouse button.
	 *                         May be a nullable value
	 * @param screenX          the horizontal position on the screen in pixels.
	 * @param screenY          the vertical position on the screen in pixels.
	 * @param modifiers        the modifiers on the mouse event that triggered the set call.
	 */
	void setMouseInteractionToStartOnMiddlePress(final MouseInteraction mouseInteraction, final double screenX, final double screenY, final Modifiers modifiers)
	{
		MouseInteraction currentMouseInteraction = mMouseInteractionToStartOnMiddlePress.getValue();
		if (Objects.equals(currentMouseInteraction, mouseInteraction))
		{
			return;
		}
		// Unlike the left-press variant, this makes no start or stop callbacks, sets no preview
		// and does not use the position.
		mMouseInteractionToStartOnMiddlePress.setValue(mouseInteraction);
	}

	/**
	 * Sets the mouse interaction that may be started as soon as the user presses the middle mouse button over any
	 * widget to {@code null}.
	 */
	void clearMouseInteractionToStartOnMiddlePress()
	{
		mMouseInteractionToStartOnMiddlePress.setValue(null);
	}

	/**
	 * Schedules the given widget to be shown as a tooltip at the end of the current event.
	 *
	 * @param tooltip          The widget to show in the tooltip
	 * @param popupPositioner  Provides an implementation for positioning the tooltip.
	 */
	public void showTooltip(final Widget tooltip, @NotNull final PopupPositioner popupPositioner)
	{
		mTooltipToShow = tooltip;
		mTooltipPopupPositioner = popupPositioner;
		scheduleShowOrHideTooltipAtEndOfEvent();
	}

	/**
	 * If a runnable for showing/hiding a tooltip isn't scheduled at the end of the current event, adds one.
	 */
	private void scheduleShowOrHideTooltipAtEndOfEvent()
	{
		if (!mHasScheduledShowHideTooltipRunnableAtEndOfEvent)
		{
			// The flag is set before scheduling, so any number of show and hide calls within one
			// event collapse into a single end-of-event check. That check reads whatever fields
			// are current when it runs, so the last call wins.
			mHasScheduledShowHideTooltipRunnableAtEndOfEvent = true;
			getApplication().runAtEndOfCurrentEvent(this::showOrHideTooltipAtEndOfEvent);
		}
	}

	/**
	 * This method is called at the end of the current event to do a last check if the tooltip should be shown or not.
	 * If there is a widget to show, a runnable is executed asynchronously that shows it as a tooltip, unless the
	 * tooltip to show changed in the meantime. If there is no widget to show, a runnable is scheduled to do the hiding.
	 */
	private void showOrHideTooltipAtEndOfEvent()
	{
		// The flag is cleared first, so a show or hide requested from here on, including from the
		// async runnables, can schedule a new check.
		mHasScheduledShowHideTooltipRunnableAtEndOfEvent = false;
		if (mTooltipToShow != null)
		{
			// Remember the tooltip to show and popup positioner right now, they might change before this is done.
			final Widget tooltipToShow = this.mTooltipToShow;
			final PopupPositioner popupPositioner = mTooltipPopupPositioner;
			GUIApplication.getInstance().asyncExec(() ->
			{
				// This runs asynchronously, after the end of the event. If showTooltip or
				// hideTooltip changed either field in the meantime, this run does nothing. A newer
				// show has scheduled its own end-of-event check. A hide has set both fields to
				// null, so the identity test fails here.
				if (mTooltipToShow == tooltipToShow &&
						mTooltipPopupPositioner == popupPositioner)
				{
					if (popupPositioner.canShowTooltip())
					{
						showTooltipImpl(tooltipToShow, popupPositioner);
					}
					else
					{
						hideTooltipImpl();
					}
					// The request is consumed only after it has been acted on. From then on
					// isShowingTooltip relies on mTooltipPopupWindow alone.
					mTooltipToShow = null;
					mTooltipPopupPositioner = null;
				}
			});
		}
		else
		{
			GUIApplication.getInstance().asyncExec(this::hideTooltipImpl);
		}
	}

	/**
	 * Shows a tooltip in response to a call to {@link #showOrHideTooltipAtEndOfEvent()}.
	 *
	 * @param tooltip          The tooltip to display
	 * @param popupPositioner  Provides an implementation for positioning the tooltip.
	 */
	private void showTooltipImpl(@NotNull final Widget tooltip, @NotNull final PopupPositioner popupPositioner)
	{
		assert nick(tooltip != null);
		assert nick(popupPositioner != null);
		assert nick(popupPositioner.canShowTooltip());
		assert nick(popupPositioner.getDisplayToShowOn() == this);
		// An existing tooltip window is reused. Its content is swapped only when it differs, and
		// it is repositioned. Theme colours, border and margins are applied only when a window is
		// created.
		if (mTooltipPopupWindow != null)
		{
			Widget contentWidget = mTooltipPopupWindow.getContentWidget();
			if (contentWidget != tooltip)
			{
				mTooltipPopupWindow.setContentWidget(tooltip);
			}
			mTooltipPopupWindow.setPopupPositioner(popupPositioner);
			return;
		}
		assert nick(mTooltipPopupWindow == null);
		TooltipStyle tooltipStyle = mApplication.getWidgetTheme().getTooltipStyle();
		BorderStyle border = tooltipStyle.getBorder();
		mTooltipPopupWindow = PopupWindowWidget.create();
		mTooltipPopupWindow.setContentWidget(tooltip);
		mTooltipPopupWindow.setBackgroundColor(tooltipStyle.getBackgroundColor());
		// Showing the tooltip must not take focus from the window or menu underneath.
		mTooltipPopupWindow.setShouldFocusWhenShown(false);
		if (border != null)
		{
			mTooltipPopupWindow.setBorder(border.getBorder());
		}
		mTooltipPopupWindow.setLeftMargin(7);
		mTooltipPopupWindow.setRightMargin(7);
		mTooltipPopupWindow.setTopMargin(3);
		mTooltipPopupWindow.setBottomMargin(3);
		mTooltipPopupWindow.setPopupPositioner(popupPositioner);
		mTooltipPopupWindow.setIsVisible(true);
	}

	/**
	 * Shows a tooltip with the given text.
	 *
	 * @param tooltipText         The text to display
	 * @param charWidth           The preferred line width in characters; text with longer lines is word wrapped.
	 * @param popupPositioner  Provides an implementation for positioning the tooltip.
	 */
	public final void showTooltip(@NotNull final String tooltipText, int charWidth, @NotNull final PopupPositioner popupPositioner)
	{
		// All text tooltips share mTextTooltip, so a new text tooltip replaces the text of the
		// previous one.
		updateTextTooltipWidget(tooltipText, charWidth);
		showTooltip(mTextTooltip, popupPositioner);
	}

	public boolean isShowingTooltip()
	{
		// A tooltip that is only scheduled counts as showing.
		return mTooltipPopupWindow != null || mTooltipToShow != null;
	}

	/**
	 * Schedules hiding the currently shown tooltip and cancels any tooltip that is scheduled to be shown. If there's no
	 * tooltip, nothing happens.
	 */
	public void hideTooltip()
	{
		// If there is a tooltip to hide, schedule a runnable to hide it.
		if (mTooltipPopupWindow != null || mTooltipToShow != null)
		{
			scheduleShowOrHideTooltipAtEndOfEvent();
		}

		// Forget about showing a tooltip if one is scheduled to be shown.
		mTooltipToShow = null;
		mTooltipPopupPositioner = null;
	}

	/**
	 * Hides a tooltip in response to a call to {@link #showOrHideTooltipAtEndOfEvent()}.
	 */
	private void hideTooltipImpl()
	{
		if (mTooltipPopupWindow != null)
		{
			mTooltipPopupWindow.setIsVisible(false);
			mTooltipPopupWindow.setContentWidget(null);
			// The content is detached before disposal. The same widget, such as the shared
			// mTextTooltip, can then be set into a later tooltip window.
			mTooltipPopupWindow.dispose();
			mTooltipPopupWindow = null;
		}
	}

	/**
	 * Starts a drag and drop operation on behalf of a given top level widget, stopping the current mouse interaction and
	 * all touches.
	 *
	 * @param dragSource   The drag source that should be used during the drag.
	 * @param clipboard    The object that is being dragged.
	 * @param widget       The widget to start the drag and drop operation from.
	 * @param mouseEvent   The input event that should be used for initiating the drag and drop.
	 */
	void startDragAndDrop(@Nullable final DragSource dragSource, @NotNull final LocalClipboardContents clipboard, @NotNull final TopLevelWidget widget,
						  @NotNull final InputEventWithPosition mouseEvent)
	{
		assert nick(!clipboard.isEmpty());
		// The running mouse interaction and all touches are ended, and hover info is cleared,
		// before the windowing system takes over the drag.
		mEventDispatcher.stopMouseInteraction();
		mEventDispatcher.cancelAllTouches();
		setHoverInfoProvider(null);
		TopLevelWindowHandle windowHandle = widget.getWindowHandle();
		assert nick(windowHandle != null);
		windowHandle.startDragAndDrop(dragSource, clipboard, mouseEvent.isAbsoluteDevice(), mouseEvent.getPointerID());
	}

	/**
	 * Tells whether this display is currently executing a drag and drop operation.
	 *
	 * @return Is this display executing a drag and drop operation?
	 */
	public boolean isPerformingDragAndDrop()
	{
		return mDisplay.isPerformingDragAndDrop();
	}

	/**
	 * Gets the position of the mouse pointer as known by the event dispatcher.
	 *
	 * @return The position of the mouse pointer.
	 */
	public DoublePoint getMousePosition()
	{
		return mEventDispatcher.getMousePosition();
	}

	/**
	 * Gets the position of the mouse pointer in relation to a given {@link Widget}.
	 *
	 * @param widget The widget to get the mouse pointer position in.
	 *
	 * @return The position of the pointer relative to the widget.
	 */
	public DoublePoint getMousePositionOverWidget(final Widget widget)
	{
		return mEventDispatcher.getMousePositionOverWidget(widget);
	}

	/**
	 * Creates a file dialog on this display that blocks input events to this display while it is shown.
	 *
	 * @param sourceWidget The widget whose window should own the dialog. May be {@code null}.
	 *
	 * @return The file dialogue that has been created on this display.
	 */
	protected final FileDialog createFileDialog(final Widget sourceWidget)
	{
		FileDialog fileDialog = mDisplay.createFileDialog();
		// Each dialog gets its own displayer and therefore its own filter instance.
		fileDialog.addListener(new FileDialogDisplayer(sourceWidget));
		return fileDialog;
	}

	/**
	 * File dialog listener implementation that registers a new event filter before a file dialog is shown and removes
	 * the event filter after the file dialog has closed.
	 * <p>
	 * The event filter blocks all the input events from reaching this display while the file dialog is shown.
	 */
	private class FileDialogDisplayer implements FileDialogListener
	{
		private final Widget mSourceWidget;

		public FileDialogDisplayer(final Widget sourceWidget)
		{
			mSourceWidget = sourceWidget;
		}

		@Override
		public void aboutToShowDialog(final FileDialog fileDialog)
		{
			assert nick(getApplication().isEventDispatchThread());
			if (mSourceWidget != null)
			{
				TopLevelWidget topLevelWidget = mSourceWidget.getTopLevelWidget();
				if (topLevelWidget != null)
				{
					if (topLevelWidget.isShown() && topLevelWidget instanceof WindowWidget)
					{
						WindowWidget windowWidget = (WindowWidget) topLevelWidget;
						// An owner is set only when the source's top level widget is a shown
						// window; otherwise the dialog has no owner.
						fileDialog.setOwner(windowWidget.getWindowHandle());
					}
				}
			}
			addEventFilter(mEventFilter);
		}

		@Override
		public void fileDialogClosed(final FileDialog dialog)
		{
			assert nick(getApplication().isEventDispatchThread());
			removeEventFilter(mEventFilter);
		}

		/**
		 * Each displayer has its own filter instance, so closing removes exactly the filter that
		 * showing added.
		 */
		private final FileDialogEventFilter mEventFilter = new FileDialogEventFilter();
	}

	/**
	 * An event filter that is registered when a file dialog is about to be shown on this display and removed after the
	 * file dialog has closed.
	 */
	private class FileDialogEventFilter implements DisplayEventFilter
	{
		@Override
		public DisplayEvent getFilteredEvent(final DisplayEvent event)
		{
			// Only input events of this display are dropped, by returning null; all other events
			// pass unchanged.
			if (event instanceof InputEvent && event.getDisplay() == mDisplay)
			{
				return null;
			}
			return event;
		}
	}

	/**
	 * Returns the clipboard of the backend display.
	 *
	 * @return the clipboard of this display
	 */
	public Clipboard getClipboard()
	{
		return mDisplay.getClipboard();
	}

	/**
	 * Notifies the event dispatcher that the layout of a top level widget changed.
	 *
	 * @param topLevelWidget the top-level-widget whose layout changed
	 */
	void topLevelWidgetLayoutChanged(final TopLevelWidget topLevelWidget)
	{
		mEventDispatcher.topLevelWidgetLayoutChanged(topLevelWidget);
	}

	/**
	 * Posts a synthetic mouse move event through the event dispatcher.
	 */
	public void postSyntheticMouseMoveEvent()
	{
		mEventDispatcher.postSyntheticMouseMoveEvent();
	}

	protected void aboutToHideOrRemoveWidget(final Widget widget)
	{
		assert nick(widget != null);
		// A top level widget may reach here while already hidden.
		assert nick(widget.isShown() || widget instanceof TopLevelWidget);
		assert nick(widget.getDisplay() == this);
		// Menus owned by the widget are canceled first, then the dispatcher is told. Pending press
		// interactions on the widget or its descendants are cleared last.
		cancelMenusWhenHidingWidget(widget);
		mEventDispatcher.aboutToHideOrRemoveWidget(widget);
		if (mMouseInteractionToStartOnLeftPress.getValue() != null)
		{
			Widget mouseInteractionWidget = mMouseInteractionToStartOnLeftPress.getValue().getWidget();
			if (mouseInteractionWidget == widget || mouseInteractionWidget.hasAncestorWidget(widget))
			{
				clearMouseInteractionToStartOnLeftPress();
				assert nick(mMouseInteractionToStartOnLeftPress.getValue() == null);
			}
		}
		if (mMouseInteractionToStartOnMiddlePress.getValue() != null)
		{
			Widget mouseInteractionWidget = mMouseInteractionToStartOnMiddlePress.getValue().getWidget();
			if (mouseInteractionWidget == widget || mouseInteractionWidget.hasAncestorWidget(widget))
			{
				clearMouseInteractionToStartOnMiddlePress();
				assert nick(mMouseInteractionToStartOnMiddlePress.getValue() == null);
			}
		}
	}

	/**
	 * Returns the activated window widget as known by the event dispatcher.
	 *
	 * @return The activated window widget.
	 */
	public WindowWidget getActivatedWindowWidget()
	{
		return mEventDispatcher.getActivatedWindowWidget();
	}

	/**
	 * Returns the focused top level widget for this display.
	 *
	 * @return The focused top level widget.
	 */
	public TopLevelWidget getFocusedTopLevelWidget()
	{
		return mEventDispatcher.getFocusedTopLevelWidget();
	}

	/**
	 * Focuses the popup window.
	 *
	 * @param popupWindowWidget The popup window to focus
	 */
	void focusPopupWindow(@NotNull final PopupWindowWidget popupWindowWidget)
	{
		mEventDispatcher.focusPopupWindow(popupWindowWidget);
	}

	/**
	 * Adds a {@link ApplicationDisplayListener} to this display.
	 *
	 * @param listener The application display listener to add. Needs to be executed only on the event dispatching
	 *                 thread
	 */
	public void addListener(@NotNull final ApplicationDisplayListener listener)
	{
		assert nick(listener != null);
		assert nick(!mListeners.contains(listener));
		assert nick(mApplication.isEventDispatchThread());
		mListeners.add(listener);
	}

	/**
	 * Removes a {@link ApplicationDisplayListener} from this display.
	 *
	 * @param listener The application display listener to remove. Needs to be executed only on the event dispatching
	 *                 thread
	 */
	public void removeListener(@NotNull final ApplicationDisplayListener listener)
	{
		assert nick(listener != null);
		assert nick(mListeners.contains(listener));
		assert nick(mApplication.isEventDispatchThread());
		mListeners.remove(listener);
	}

	/**
	 * Sends an "about to process event" event to the {@link ApplicationDisplayListener}s, if there are any.
	 *
	 * @param event The event that is about to be processed.
	 */
	void fireAboutToProccessEvent(@NotNull final Event event)
	{
		assert nick(event != null);
		assert nick(mApplication.isEventDispatchThread());
		if (!mListeners.isEmpty())
		{
			// Listeners are notified from a snapshot, so a listener may add or remove listeners
			// during the loop without disturbing it.
			ApplicationDisplayListener[] listeners = mListeners.toArray(new ApplicationDisplayListener[mListeners.size()]);
			for (ApplicationDisplayListener listener : listeners)
			{
				listener.aboutToProcessEvent(event);
			}
		}
	}

	/**
	 * Sends a "started mouse interaction" event to the {@link ApplicationDisplayListener}s.
	 *
	 * @param mouseInteraction The mouse interaction in action
	 */
	void fireStartedMouseInteraction(@NotNull final MouseInteraction mouseInteraction)
	{
		assert nick(mouseInteraction != null);
		assert nick(mApplication.isEventDispatchThread());
		// Snapshot as in fireAboutToProccessEvent; a listener may remove itself while being
		// notified.
		ApplicationDisplayListener[] listeners = mListeners.toArray(new ApplicationDisplayListener[mListeners.size()]);
		for (ApplicationDisplayListener listener : listeners)
		{
			listener.startedMouseInteraction(mouseInteraction);
		}
	}

	/**
	 * Sends a "finished mouse interaction" event to the {@link ApplicationDisplayListener}s.
	 *
	 * @param mouseInteraction The mouse interaction in action
	 * @param wasCanceled      Was the mouse interaction canceled?
	 */
	void fireFinishedMouseInteraction(final @NotNull MouseInteraction mouseInteraction, final boolean wasCanceled)
	{
		assert nick(mouseInteraction != null);
		assert nick(mApplication.isEventDispatchThread());
		ApplicationDisplayListener[] listeners = mListeners.toArray(new ApplicationDisplayListener[mListeners.size()]);
		for (ApplicationDisplayListener l : listeners)
		{
			l.finishedMouseInteraction(mouseInteraction, wasCanceled);
		}
	}

	/**
	 * Gets the last known X position of the mouse pointer, in pixels.
	 *
	 * @return The last known location of the mouse pointer.
	 */
	public double getLastKnownMouseX()
	{
		return mEventDispatcher.getLastKnownMouseX();
	}

	/**
	 * Gets the last known Y position of the mouse pointer, in pixels.
	 *
	 * @return The last known location of the mouse pointer.
	 */
	public double getLastKnownMouseY()
	{
		return mEventDispatcher.getLastKnownMouseY();
	}

	/**
	 * Returns the map of currently active touches on the display, maping the touch IDs to their respective {@link
	 * Touch} objects.
	 *
	 * @return The currently active touches on the display.
	 */
	@NotNull
	Int2ObjectMap<Touch> getActiveTouches()
	{
		return mEventDispatcher.getActiveTouches();
	}

	/**
	 * Returns the active touch interaction for the widget, or {@code null} if there is no active touch interaction for
	 * the widget.
	 *
	 * @param widget The widget to get the active touch interaction for.
	 *
	 * @return The active touch interaction for the widget, or {@code null} if there is no active touch interaction for
	 * the widget.
	 */
	public TouchInteraction getActiveTouchInteractionForWidget(final Widget widget)
	{
		// The first touch whose interaction belongs to the widget is returned; other matching
		// touches are ignored.
		for (Touch touch : getActiveTouches().values())
		{
			TouchInteraction touchInteraction = touch.getTouchInteraction();
			if (touchInteraction != null && touchInteraction.getWidget() == widget)
			{
				return touchInteraction;
			}
		}
		return null;
	}

	/**
	 * This stores the connection between resource path and loaded images.
	 */
	private final Map<String, Image> mLoadedImages = new HashMap<>();

	/**
	 * The graphics resource loader for fonts
	 */
	private final FontFaceLoadCache mFontFaceLoadCache;

	/**
	 * Maps the font name, size and scaling factor of the fonts needed by this display to the loaded fonts. Publicly
	 * this can be accessed using the {@link #getScaledFont(FontStyle, Widget)} method.
	 */
	private final Map<String, ScaledFont> mScaledFonts = new HashMap<>();

	/**
	 * It stores all the menus that are currently activated in order of activation. The most recently activated menu is
	 * the last object in the list.
	 */
	private final List<Menu> mActiveMenus = new ArrayList<Menu>();

	/**
	 * This filter is associated with the active menus. If there are any active menus, the filter is installed. If there
	 * are no active menus, the filter is null.
	 */
	private MenuEventFilter mMenuEventFilter;

	/**
	 * The popup windows of the menus shown in popup windows. An entry is removed and its window disposed when the menu
	 * is deactivated.
	 */
	private final Map<Menu, PopupWindowWidget> mPopupMenuWindowMap = new HashMap<Menu, PopupWindowWidget>();

	/**
	 * The popup window showing the current tooltip.
	 */
	private PopupWindowWidget mTooltipPopupWindow;

	/**
	 * Updates an existing {@link MultiLineTextInputWidget}, that is supposed to be shown as a tooltip, with new text.
	 *
	 * @param text     The text to show in the tooltip widget
	 * @param charWidth The maximum number of characters on a line - this should be optimised to use the least number of px horizontally while still looking nice
	 */
	private void updateTextTooltipWidget(final String text, final int charWidth)
	{
		mTextTooltip.getTextDocument().setText(text);
		// The "Bold" text style is applied again on every update.
		mTextTooltip.setStyle(mTextTooltip.getWidgetTheme().getTextEditorStyles().getStyleWithName("Bold"));

		int maxCharsOnLine = getMaxCharsOnLine(text);
		// Word wrap is turned on only when the longest line is wider than charWidth. For example,
		// with charWidth 40, a longest line of 35 characters is not wrapped, while one of 50 is
		// wrapped at 40.
		if (maxCharsOnLine <= charWidth)
		{
			mTextTooltip.setShouldWordWrap(false);
		}
		else
		{
			mTextTooltip.setShouldWordWrap(true);
			mTextTooltip.setPreferredCharWidth(charWidth);
		}
	}

	/**
	 * Counts characters between '\n' separators and returns the largest count, e.g. "ab\ncde"
	 * gives 3 and "" gives 0. Every other character, including '\r', counts toward the line.
	 */
	private static int getMaxCharsOnLine(final String text)
	{
		int result = 0;
		int charsOnCurrentLine = 0;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\n')
			{
				result = Math.max(result, charsOnCurrentLine);
				charsOnCurrentLine = 0;
			}
			else
			{
				charsOnCurrentLine++;
			}
		}
		result = Math.max(result, charsOnCurrentLine);
		return result;
	}

	/**
	 * The reference application this display is part of. Must not be {@code null}
	 */
	private final GUIApplication mApplication;

	/**
	 * The backend display of the windowing system. Its {@link #getGraphicsSystem()} is used to paint on the screen.
	 */
	private final Display mDisplay;

	public BooleanValue getIsControlPressedValue()
	{
		return mIsControlPressedValue;
	}

	public boolean isControlPressed()
	{
		return mIsControlPressedValue.getBoolValue();
	}

	protected void setIsControlPressed(final boolean isControlPressed)
	{
		mIsControlPressedValue.setBoolValue(isControlPressed);
	}

	public BooleanValue getIsShiftPressedValue()
	{
		return mIsShiftPressedValue;
	}

	public boolean isShiftPressed()
	{
		return mIsShiftPressedValue.getBoolValue();
	}

	protected void setIsShiftPressed(final boolean isShiftPressed)
	{
		mIsShiftPressedValue.setBoolValue(isShiftPressed);
	}

	public BooleanValue getIsAltPressedValue()
	{
		return mIsAltPressedValue;
	}

	public boolean isAltPressed()
	{
		return mIsAltPressedValue.getBoolValue();
	}

	protected void setIsAltPressed(final boolean isAltPressed)
	{
		mIsAltPressedValue.setBoolValue(isAltPressed);
	}

	public BooleanValue getIsCapsLockOnValue()
	{
		return mIsCapsLockOnValue;
	}

	public boolean isCapsLockOn()
	{
		return mIsCapsLockOnValue.getBoolValue();
	}

	public void setIsCapsLockOn(final boolean isCapsLockOn)
	{
		mIsCapsLockOnValue.setBoolValue(isCapsLockOn);
	}

	/**
	 * Checks whether the specified {@link Action} can be invoked.
	 * <p>
	 * During drag and drop, an action can only be invoked if its type allows it. Unless the action type is marked as
	 * {@link ActionType#canBeInvokedDuringAllMouseOrTouchInteractions()}, the current mouse interaction and all active
	 * touch interactions must allow invoking the action.
	 *
	 * @param action The action to check.
	 *
	 * @return Can the action be invoked on the display?
	 */
	public boolean canInvokeAction(final @NotNull Action action)
	{
		assert nick(action != null);
		// The drag and drop check comes first. If the action type allows all interactions, the
		// mouse and touch interactions are not asked at all.
		if (isPerformingDragAndDrop() && !action.getActionType().canBeInvokedDuringDragAndDrop())
		{
			return false;
		}
		if (!action.getActionType().canBeInvokedDuringAllMouseOrTouchInteractions())
		{
			MouseInteraction currentMouseInteraction = getCurrentMouseInteraction();
			if (currentMouseInteraction != null)
			{
				if (!currentMouseInteraction.isAllowedToInvokeActionDuringInteraction(action))
				{
					return false;
				}
			}
			for (Touch touch : getActiveTouches().values())
			{
				TouchInteraction touchInteraction = touch.getTouchInteraction();
				// Touches without an interaction do not block the action.
				if (touchInteraction != null && !touchInteraction.isAllowedToInvokeActionDuringInteraction(action))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Gives the monitor preferences (which hold certain device type specific monitor configuration information) for
	 * this display.
	 *
	 * @return The monitor preferences for this display.
	 */
	public MonitorPreferences getMonitorPreferences()
	{
		return GUIApplication.getInstance().getMonitorPreferences(this);
	}

	/**
	 * Given the possible insert modifiers - a bitmask of {@link InsertModifier}s - returns a cached instance of
	 * KeyboardToInsertModifierMap which allows mapping keyboard keys to those insert modifiers, using the convention
	 * for the OS type which this display is running on.
	 *
	 * @return A map for interpreting keyboard modifiers as insert modifiers.
	 */
	public KeyboardToInsertModifierMap getKeyboardToInsertModifierMap(final int possibleInsertModifiers)
	{
		// One map is cached per modifier mask; the OS type of this display is fixed for the map.
		assert nick(InsertModifier.areValidModifiers(possibleInsertModifiers));
		KeyboardToInsertModifierMap map = mKeyboardToInsertModifierMaps.get(possibleInsertModifiers);
		if (map == null)
		{
			map = new KeyboardToInsertModifierMap(possibleInsertModifiers, getDisplay().getOSType());
			mKeyboardToInsertModifierMaps.put(possibleInsertModifiers, map);
		}
		return map;
	}

	private final Int2ObjectMap<KeyboardToInsertModifierMap> mKeyboardToInsertModifierMaps = new Int2ObjectArrayMap<>(5);
	private final EvaluationContext mEvaluationContext;

	/**
	 * Checks if the invariant matches
	 */
	public void checkInvariant()
	{
		// Rules kept by the menu code: without a filter there are no active menus and no focus. A
		// focused menu is active and implies a filter. Any active menu implies a focused one.
		assert nick(mMenuEventFilter == null ? mActiveMenus.isEmpty() : true);
		assert nick(mMenuEventFilter == null ? mFocusedMenu == null : true);
		assert nick(mFocusedMenu != null ? mActiveMenus.contains(mFocusedMenu) : true);
		assert nick(mFocusedMenu != null ? mMenuEventFilter != null : true);
		assert nick(!mActiveMenus.isEmpty() ? mFocusedMenu != null : true);
	}

	/**
	 * The mouse interaction that may be started on a left mouse button 'press' event.
	 */
	private final ObjectValue<MouseInteraction> mMouseInteractionToStartOnLeftPress = new SimpleObjectValue<MouseInteraction>();

	/**
	 * The mouse interaction that may be started on a middle mouse button 'press' event.
	 */
	private final ObjectValue<MouseInteraction> mMouseInteractionToStartOnMiddlePress = new SimpleObjectValue<MouseInteraction>();

	/**
	 * Whether the control button is currently pressed.
	 */
	private final BooleanValue mIsControlPressedValue = new SimpleBooleanValue(false);

	/**
	 * Whether the shift button is currently pressed.
	 */
	private final BooleanValue mIsShiftPressedValue = new SimpleBooleanValue(false);

	/**
	 * Whether the alt button is currently pressed.
	 */
	private final BooleanValue mIsAltPressedValue = new SimpleBooleanValue(false);

	/**
	 * Whether caps lock is currently on.
	 */
	private final BooleanValue mIsCapsLockOnValue = new SimpleBooleanValue(false);

	/**
	 * Represents the "current hover info label" of this display. It is empty if there is none.
	 */
	private final StringValue mCurrentHoverInfoLabel = new SimpleStringValue("");
	/**
	 * The current hover info provider is providing the current hover info label string value.
	 */
	private StringValue mCurrentHoverInfoLabelSource;
	private EventListener mCurrentHoverInfoLabelSourceListener;

	/**
	 * Represents the "current hover info description" of this display. It is empty if there is none.
	 */
	private final StringValue mCurrentHoverInfoDescription = new SimpleStringValue("");
	/**
	 * The current hover info provider is providing the current hover info description string value.
	 */
	private StringValue mCurrentHoverInfoDescriptionSource;
	private EventListener mCurrentHoverInfoDescriptionSourceListener;

	/**
	 * The current provider of hover info corresponding to which components the mouse is hovering on.
	 */
	private HoverInfoProvider mHoverInfoProvider;

	/**
	 * The current interaction descriptions of this display.
	 */
	private final ObjectValue<InteractionDescriptions> mCurrentInteractionDescriptionsValue = new SimpleObjectValue<InteractionDescriptions>();

	/**
	 * Registered application display listeners
	 */
	private final List<ApplicationDisplayListener> mListeners = new ArrayList<>(3);

	/**
	 * The menus that shall be disposed when they are closed.
	 */
	private final Set<Menu> mMenusToDisposeWhenClosed = new HashSet<>();

	/**
	 * The tooltip that will be shown at the end of the current event.
	 */
	private Widget mTooltipToShow;

	/**
	 * The popup positioner that will be used to position and show the tooltip when it is shown.
	 */
	private PopupPositioner mTooltipPopupPositioner;

	private boolean mHasScheduledShowHideTooltipRunnableAtEndOfEvent;

	/**
	 * This is a re-useable text label Widget used in {@link #showTooltip}
	 */
	private final MultiLineTextInputWidget mTextTooltip = MultiLineTextInputWidget.createReadOnly("");

	/**
	 * The event dispatcher that processes all of the input events for this display.
	 */
	private final EventDispatcher mEventDispatcher;

	/**
	 * The currently focused menu among the active menus.
	 */
	private Menu mFocusedMenu;

	/**
	 * Loads bitmap images from the application's images file system.
	 */
	private final BitmapImageLoadCache mBitmapImageLoadCache;

	/**
	 * Set while a menu item's action is being invoked.
	 */
	private static boolean gIsInvokingMenuItem;

}
