/*
 * Provides a cell widget around one child that runs a Runnable when it is tapped or clicked with
 * the selection mouse button, and that tracks whether the mouse is over it. Both factories finish
 * setup before configuring anything: construct, initClickableCellWidget, afterConstruction, then
 * the invariant assertion, and only then are the child and runnable set. Click and tap handling
 * read mClickRunnable when the event arrives, so setClickRunnable can change or clear the action
 * at any time. Mouse enter and exit events are requested only after an is-mouseover listener has
 * been added, and they drive the inherited isMouseover property.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.widget.base.iface.IClickableCellWidget;
import com.drarovan.widget.event.MouseButtonReleasedEvent;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.windowing_system.MouseCursorStyle;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

public class ClickableCellWidget extends ClickableCellWidgetBase implements IClickableCellWidget
{
    public static ClickableCellWidget create(
            )
    {
        ClickableCellWidget THIS = new ClickableCellWidget() ;

        // The protected constructor does no setup of its own, so every instance has to pass
        // through initClickableCellWidget before afterConstruction and the invariant check.
        THIS.initClickableCellWidget();
        THIS.afterConstruction();
        assert BaseWidgetsModule.check( THIS.isInvariantValid() ) ;

        return THIS ;
    }

    public static ClickableCellWidget create(
            Widget childWidget,
            Runnable clickRunnable
            )
    {
        // Reuses the no-argument factory, so the child and runnable are applied to a widget that
        // is already initialised and checked. A null runnable gives a widget that declines taps
        // and leaves selection clicks to the inherited behaviour.
        ClickableCellWidget THIS = create() ;

        THIS.setChildWidget(childWidget);
        
        THIS.setClickRunnable(clickRunnable);
        
        return THIS ;
    }

    protected ClickableCellWidget(
            )
    {
    }
    
    protected final void initClickableCellWidget(
            )
    {
        // Cell setup runs first, then the property hook, which is empty in
        // ClickableCellWidgetBase.
        super.initCellWidget();
        initClickableCellWidgetProperties() ;
    }

    @Override
    protected boolean wantsTouchTap(
            double screenX,
            double screenY,
            Modifiers modifiers,
            DoubleRectangle contactArea
            )
    {
        // Tap recognition depends on having an action: with no runnable set, taps are declined.
        return ( mClickRunnable != null ) ;
    }

    @Override
    protected void touchTapped(
            PointerReleasedEvent event
            )
    {
        // Checked again because the runnable can be cleared between accepting the tap and its
        // release.
        if( mClickRunnable != null )
            mClickRunnable.run();
    }
    
    @Override
    protected MouseInteraction determineMouseInteraction(
            MouseButton button,
            double screenX,
            double screenY,
            Modifiers modifiers,
            int numClicks
            )
    {
        // Only the selection button on a widget that has an action gets the click interaction. Any
        // other button, or a widget without a runnable, gets whatever the superclass returns; a
        // secondary-button press with a runnable set still goes to super.
        if( mClickRunnable == null || ! button.equals( MouseButton.SELECTION ) )
        {
            return ( super.determineMouseInteraction(
                    button,
                    screenX,
                    screenY,
                    modifiers,
                    numClicks
                    ) ) ;
        }

        MouseInteraction interaction = new MouseInteraction()
        {
            @Override
            public void mouseButtonReleased(
                    MouseButtonReleasedEvent event
                    )
            {
                // Inherited release handling runs first, then the action. The field is read at
                // release time, so a runnable set between press and release is the one that runs.
                super.mouseButtonReleased(event) ;
                
                mClickRunnable.run();
            }

            @Override
            public boolean shouldAutoScroll(
                    )
            {
                // Turns auto-scrolling off for this click interaction.
                return ( false ) ;
            }

            @Override
            public MouseCursorStyle getMouseCursorStyle(
                    double screenX,
                    double screenY,
                    Modifiers modifiers
                    )
            {
                return ( GUIApplication.FOLLOW_LINK_CURSOR ) ;
            }

            @Override
            public String getClickDescription(
                    double screenX,
                    double screenY,
                    Modifiers modifiers
                    )
            {
                // Read on each call, so a click description changed after the press is reflected.
                return ClickableCellWidget.this.getClickDescription() ;
            }
        } ;
        
        return ( interaction ) ;
    }

    public void setClickRunnable(Runnable runnable)
    {
        mClickRunnable = runnable;
    }
    
    @Override
    public boolean wantsMouseEnterExitEvents(
            )
    {
        // Stays false until addIsMouseoverListener runs; nothing in this class sets it back to
        // false.
        return ( mWantsMouseEnterExit ) ;
    }

    @Override
    protected void mouseEntered(
            MouseEnteredEvent event
            )
    {
        super.mouseEntered(event) ;

        // Without a mouseover listener, entering leaves the property unchanged.
        if( mWantsMouseEnterExit )
            setIsMouseover( true ) ;
    }

    @Override
    protected void mouseExited(
            MouseExitedEvent event
            )
    {
        super.mouseExited(event) ;

        // Cleared without checking the flag; if the value is already false, doSetIsMouseover sees
        // no change and fires nothing.
        setIsMouseover( false ) ;
    }

    @Override
    public void addIsMouseoverListener(
            EventListener<? super ValueChangedEvent<Boolean>> listener
            )
    {
        super.addIsMouseoverListener(
                listener
                ) ;

        // Any mouseover listener, including one added through the class definition's
        // addBoolAttributeListener, turns on enter and exit events for this widget from now on.
        // Removing the listener does not turn them off.
        mWantsMouseEnterExit = true ;
    }

    private boolean mWantsMouseEnterExit = false ;

    /**
     * Protected so subclasses can read the action; null means the widget does not respond to
     * clicks or taps.
     */
    protected Runnable mClickRunnable = null;
}
