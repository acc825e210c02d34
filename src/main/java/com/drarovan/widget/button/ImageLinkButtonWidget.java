/*
 * Builds a link button whose content is any widget, usually an image. Three public factories take
 * a ready widget, a string image location with a size, or URIs, and each ends in the private
 * create. That create method constructs the object, initializes the link, runs afterConstruction
 * and asserts the invariant. The content configurer ignores every text, icon, color, font and
 * scale request, so button styling never touches the content widget. The default style is looked
 * up by name in the widget theme.
 */
package com.drarovan.widget.button;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ImageWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.button.iface.IImageLinkButtonWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.PushButtonStyle;

import java.net.URI;

public class ImageLinkButtonWidget extends ImageLinkButtonWidgetBase implements IImageLinkButtonWidget {
	/**
	 * The steps run in a required order: the link and properties are initialized, then
	 * afterConstruction runs, then the invariant is checked on the finished object.
	 */
	private static ImageLinkButtonWidget create(Widget contentWidget, ButtonContentConfigurer contentConfigurer, String linkLocation) {
		ImageLinkButtonWidget object = new ImageLinkButtonWidget(); 
		object.initImageLinkButtonWidget(contentWidget, contentConfigurer, linkLocation);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}
	
	/**
	 * All seven methods do nothing, so the shared configurer leaves the content widget exactly as
	 * it was given.
	 */
	private static final ButtonContentConfigurer IMAGE_CONFIGURER = new ButtonContentConfigurer<Widget>() {

		@Override
		public void setText(Widget contentWidget, String text) {
			// nothing to do
		}

		@Override
		public void setIconName(Widget contentWidget, String iconName) {
			// nothing to do
		}

		@Override
		public void setTextColor(Widget contentWidget, ColorStyle color) {
			// nothing to do
		}

		@Override
		public void setIconColor(Widget contentWidget, ColorStyle color) {
			// nothing to do
		}

		@Override
		public void setIconFrameColor(Widget contentWidget, ColorStyle color) {
			// nothing to do
		}

		@Override
		public void setTextStyle(Widget contentWidget, FontStyle fontStyle) {
			// nothing to do
		}

		@Override
		public void setIconScale(Widget contentWidget, double scale) {
			// nothing to do
		}
	};
	
	/*
	 *    Instanziation
	 */
	public static ImageLinkButtonWidget create(Widget image, String linkLocation) {
		return create(image, IMAGE_CONFIGURER, linkLocation);
	}
	
	public static ImageLinkButtonWidget create(
			final String imageLocation, int dipWidth, int dipHeight,
			final boolean shouldFillCompletelyWithImage, final String linkLocation) {
		
		// The image widget is made from the location and size in dip units, then wrapped by the
		// widget-based factory.
		return create(ImageWidget.createForURI(
				imageLocation, dipWidth, dipHeight, shouldFillCompletelyWithImage), linkLocation);
	}

	public static ImageLinkButtonWidget create(
			final URI imageLocation, int dipWidth, int dipHeight,
			final boolean shouldFillCompletelyWithImage, final URI linkLocation) {
		
		// Both URIs are turned into strings, so a null URI fails here with a NullPointerException.
		return create(imageLocation.toString(), dipWidth, dipHeight, shouldFillCompletelyWithImage, linkLocation.toString());
	}

	protected ImageLinkButtonWidget() {
		super();
	}
	
	protected final void initImageLinkButtonWidget(Widget contentWidget, ButtonContentConfigurer contentConfigurer, String linkLocation) {
		super.initLinkButtonWidget(contentWidget, contentConfigurer, linkLocation);
		initImageLinkButtonWidgetProperties();
	}
	
	@Override
	public PushButtonStyle getDefaultStyle() {
		// The style is found by its name "Image link" among the theme's push button styles.
		return getWidgetTheme().getPushButtonStyles().<PushButtonStyle>getStyleWithName("Image link");
	}
}
