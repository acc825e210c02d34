package com.drarovan.widget.button;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.values.EventListener;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ShapeType;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Operation;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.border.Border;
import com.drarovan.widget.button.event.ButtonWidgetClickedEvent;
import com.drarovan.widget.button.iface.IPushButtonWidget;
import com.drarovan.widget.layout.WidgetLayoutUtilities;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.ButtonStateStyle;
import com.drarovan.widget.theme.PushButtonStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

/**
 * A push button.<br>
 * <br>
 * The style of the button can be set for the individual button; if none is set, the theme's default push
 * button style is used.
 */
public class PushButtonWidget extends PushButtonWidgetBase implements IPushButtonWidget {

    /**
     * Creates and initialises a <code>PushButtonWidget</code> instance.
     * 
     * @return a newly allocated <code>PushButtonWidget</code> instance.
     */
    public static PushButtonWidget create ( Widget contentWidget, ButtonContentConfigurer buttonContentConfigurer ) {
        // Construction order matters: the content widget and its configurer are set up first, then
        // afterConstruction runs, then the invariant is checked on the finished object.
        PushButtonWidget object;

        object = new PushButtonWidget();
        object.initPushButtonWidget( contentWidget, buttonContentConfigurer );
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick( object.isInvariantValid() );

        return object;
    }
    public static PushButtonWidget create () {
        // Uses a default content widget and the default configurer.
        return create( createDefaultContentWidget(), DEFAULT_CONTENT_CONFIGURER );
    }
    protected final void initPushButtonWidget (
            Widget contentWidget,
            ButtonContentConfigurer buttonContentConfigurer ) {
        initButtonWidget( contentWidget, buttonContentConfigurer );
        initPushButtonWidgetProperties();
    }

    /**
     * Creates and initialises a <code>PushButtonWidget</code> instance.
     * 
     * @param action The action target of the button.
     * 
     * @return a newly allocated <code>PushButtonWidget</code> instance.
     */
    public static PushButtonWidget create ( Action action ) {
        PushButtonWidget button;

        button = create();
        // The button's text follows the action's menu item text and is bound before the action
        // itself is attached.
        automate( button.getTextAttribute(), action.getMenuItemTextAttribute() );
        button.setAction( action );

        return button;
    }

    /**
     * Creates and initialises a <code>PushButtonWidget</code> instance.
     * 
     * @param text The button's text.
     * 
     * @return a newly allocated <code>PushButtonWidget</code> instance.
     */
    public static PushButtonWidget create ( String text ) {
        PushButtonWidget button;

        button = create();
        button.setText( text );

        return button;
    }

    @Deprecated
    public static PushButtonWidget createLocalized ( String key ) {
        PushButtonWidget button;

        button = PushButtonWidget.create();

        button.localizeWithKey( key );

        return button;
    }

    /**
     * Creates and initialises a <code>PushButtonWidget</code> instance.
     * 
     * @param describable The object the button is localized from.
     * 
     * @return a newly allocated <code>PushButtonWidget</code> instance.
     */
    public static PushButtonWidget createLocalized ( Object describable ) {
        PushButtonWidget button;

        button = PushButtonWidget.create();

        button.localize( describable );

        return button;
    }
    /**
     * The click target is set before localize() runs, so localization happens with the operation
     * already attached.
     */
    public static PushButtonWidget createLocalized ( Operation operation ) {
        PushButtonWidget object;

        object = create();
        object.setClickTarget( operation );
        object.localize();

        return object;
    }

    /**
     * Only the tooltip is localized. The button text stays unset.
     */
    public static PushButtonWidget createLocalizedNoText ( Operation operation ) {
        PushButtonWidget object;

        object = create();
        object.setClickTarget( operation );
        object.localizeTooltip();

        return object;
    }

    /**
     * Creates and initialises a <code>PushButtonWidget</code> instance.
     * 
     * @param text The button's text.
     * @param clickHandler The button's click handler.
     * 
     * @return a newly allocated <code>PushButtonWidget</code> instance.
     */
    public static PushButtonWidget create ( String text, EventListener<ButtonWidgetClickedEvent> clickHandler ) {
        PushButtonWidget button;

        button = create();
        button.setText( text );
        button.addClickedListener( clickHandler );

        return button;
    }

    /**
     * Creates and initialises a <code>PushButtonWidget</code> instance.
     * 
     * @param text The button's text.
     * @param clickHandler The button's click handler.
     * 
     * @return a newly allocated <code>PushButtonWidget</code> instance.
     */
    public static PushButtonWidget create ( String text, Runnable clickHandler ) {
        PushButtonWidget button;

        button = create();

        // A null text leaves the default text in place; create(Runnable) relies on this.
        if (text != null) {
            button.setText( text );
        }

        button.setClickedRunnable( clickHandler );

        return button;
    }

    /**
     * Creates and initialises a <code>PushButtonWidget</code> instance.
     * 
     * @param clickHandler An object whose {@link Runnable#run()} method is called as the button's click handler.
     * 
     * @return a newly allocated <code>PushButtonWidget</code> instance.
     * 
     * @see #create(String, Runnable)
     */
    public static PushButtonWidget create ( Runnable clickHandler ) {
        return create( null, clickHandler );
    }

    protected PushButtonWidget () {
    }

    @Override
    public LongSize calculateMaximumSize () {
        return LongSize.max();
    }

    /**
     * With a border, the border decides the minimum size at the ancestors' layout scaling factor.
     * Without one, the width covers only the left and right margins and the height is the style's
     * minimum height, so the content is not counted.
     */
    @Override
    public LongSize calculateMinimumSize () {
        Border border;

        border = getCurrentBorder();

        if (border != null) {
            int theScalingFactor;

            theScalingFactor = getLayoutScalingFactorFromAncestors();

            return new LongSize(
                    border.getMinimumWidth( theScalingFactor ),
                    border.getMinimumHeight( theScalingFactor ) );
        } else {
            PushButtonStyle theStyle;

            theStyle = getButtonStyle();

            return new LongSize(
                    dipToPixel(
                            theStyle.getLeftMargin() ) +
                            dipToPixel(
                                    theStyle.getRightMargin() ),
                    dipToPixel( theStyle.getMinimumHeight() ) );
        }
    }

    @Override
    public LongSize calculatePreferredSize () {
        int theWidth;
        int theHeight;
        PushButtonStyle theStyle;

        theStyle = getButtonStyle();

        // Preferred width is the content's preferred width plus both margins, rounded up. For
        // example, 40.3 + 4 + 4 gives 49. It never falls below the minimum width.
        theWidth =
                (int) Math
                        .ceil(
                                getContentWidget().getEffectivePreferredWidth() + dipToPixel(
                                        theStyle.getLeftMargin() ) +
                                        dipToPixel(
                                                theStyle.getRightMargin() ) );

        theWidth = Math.max( (int) getMinimumWidth(), theWidth );

        // Preferred height is the content's preferred height plus top and bottom margins, rounded
        // up. It never falls below the style's preferred height.
        theHeight =
                (int) Math.ceil(
                        getContentWidget().getEffectivePreferredHeight()
                                + dipToPixel(
                                        theStyle.getTopMargin() ) +
                                        dipToPixel(
                                                theStyle.getBottomMargin() ) );

        theHeight = Math.max( theHeight, (int) dipToPixel( theStyle.getPreferredHeight() ) );

        return new LongSize( theWidth, theHeight );
    }

    @Override
    protected void layoutChildren () {
        PushButtonStyle theStyle;
        long theLeftMargin;
        long theRightMargin;

        theStyle = getStyle();
        theLeftMargin = dipToPixel( theStyle.getLeftMargin() );
        theRightMargin = dipToPixel( theStyle.getRightMargin() );

        // The vertical insets are zero, so the content spans the button's full height.
        WidgetLayoutUtilities.layout(
                getContentWidget(),
                theLeftMargin,
                theRightMargin,
                0,
                0 );
    }

    /**
     * Returns the style set for this button, or the default style if none is set.
     */
    @Override
    public PushButtonStyle getStyle () {
        // With no style set, the button falls back to the theme's first push button style. It
        // never returns the null that the base class can return.
        return mStyle == null ? getDefaultStyle() : mStyle;
    }
    /**
     * Looks the style up by name in the theme's push button styles.
     */
    public void setStyle ( String value ) {
        setStyle(
                getWidgetTheme().getPushButtonStyles().getStyleWithName(
                        value ) );
    }

    @Override
    protected void styleChanged ( PushButtonStyle oldValue ) {
        // The superclass runs first, as the base class requires, and then the button reconfigures
        // itself from the new style.
        super.styleChanged( oldValue );

        configureFromStyle();
    }

    @Override
    protected PushButtonStyle getButtonStyle () {
        return getStyle();
    }

    /**
     * Returns the default style to be used for this instance of the push button.<br>
     * <br>
     * Subclasses may overwrite this method to return an appropriate style.
     * 
     * @return The default style.
     */
    public PushButtonStyle getDefaultStyle () {
        return getWidgetTheme().getPushButtonStyles().getStyleAt( 0 );
    }

    /**
     * Returns null when the current state style has no border.
     */
    private Border getCurrentBorder () {
        BorderStyle theBorderStyle;

        theBorderStyle = getCurrentStateStyle().getBorder();

        return theBorderStyle != null ? theBorderStyle.getBorder() : null;
    }

    @Override
    public ShapeType getWidgetShape () {
        Border border;

        border = getCurrentBorder();

        if (border != null) {
            return border.getShapeType();
        } else {
            return super.getWidgetShape();
        }
    }

    @Override
    public Object getTarget () {
        // The target is whatever a plain selection-button click with no modifiers would trigger.
        return getClickTarget( MouseButton.SELECTION, Modifiers.NONE );
    }

    @Override
    protected void paintWidget ( GraphicsOutput g ) {
        ButtonStateStyle theStateStyle;

        theStateStyle = getCurrentStateStyle();

        theStateStyle.paintButtonShape( g, this, 0, 0, getWidth(), getHeight(), getHardCorners() );

        // While flashing, a 20% white overlay is drawn over the button shape after the state style
        // has been painted.
        if (mIsFlashing) {
            getWidgetShape().fill( g, Color.WHITE.alphaBlend( 0.2f ), 0, 0, getWidth(), getHeight(),
                    getHardCorners() );

            g.fill();
        }
    }
    @Override
    public boolean isOpaque () {
        if (super.isOpaque()) {
            return true;
        } else {
            ButtonStateStyle theStateStyle;

            theStateStyle = getCurrentStateStyle();

            // A translucent background makes the button non-opaque. A border with a
            // non-rectangular shape does the same.
            if (!theStateStyle.getBackgroundColor().getColor( this ).isOpaque()) {
                return false;
            }

            BorderStyle theBorderStyle;

            theBorderStyle = theStateStyle.getBorder();

            return theBorderStyle == null
                    || theBorderStyle.getBorder().hasRectangularShape();
        }
    }
}
