/*
 * Defines a window as a top-level widget with a title, an owning window, behaviour flags for
 * showing and closing, and window state. Most properties have a getter, a setter, an attribute and
 * a listener pair, with two exceptions. isActivated can only be read and observed. The minimize,
 * maximize and restore actions offer only a getter and a one-to-one relationship. The commands
 * activate, requestClose, minimize, maximize, restoreWindow and bringToFront each come as a direct
 * method plus an Operation accessor. Close requests are announced through a Signal of
 * WindowWidgetCloseRequestedEvent.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.event.WindowWidgetCloseRequestedEvent;

/**
 * Extends ITopLevelWidget, so a window also carries event blocking, the monitor configuration, the
 * scaling factors, the touch flags and the layout-changed signal. The owner property is typed
 * IWindowWidget, so one window refers to another as its owner. Close handling is spread over
 * requestClose with its Operation, the CloseRequested signal and the two flags
 * shouldHideWhenCloseRequested and shouldDisposeWhenClosed. This interface only declares these
 * members and fixes no order between them. A listener typed for ValueChangedEvent<?> fits both the
 * Boolean and the String add methods. Close-requested listeners take the event type directly.
 */
public interface IWindowWidgetBase extends ITopLevelWidget
{
    /**
     * Narrows the definition bound from ITopLevelWidget to IWindowWidget, which is legal because
     * IWindowWidget extends IWindowWidgetBase, which extends ITopLevelWidget. Each Operation
     * accessor sits next to the plain method of the same name, for example getMinimizeOperation
     * beside minimize. Action accessors such as getMinimizeAction instead return an IAction held
     * through a relationship. A command and its action are therefore reached through different
     * members.
     */
    ObjectClassDefinition<? extends IWindowWidget> getDefinition ();
    /**
     * @see IWindowWidget#getTitle()
     */
    /** {@link #getTitle} */
    public String getTitle ();
    
    /** {@link #getTitle} */
    public void setTitle (String title);
    /** {@link #getTitle} */
    public StringAttribute getTitleAttribute ();
    
    /** {@link #getTitle} */
    public void addTitleListener (final EventListener<? super ValueChangedEvent<String>> listener);
    /** {@link #getTitle} */
    public void removeTitleListener (final EventListener<? super ValueChangedEvent<String>> listener);
    
    
    /**
     * @see IWindowWidget#getOwner()
     */
    public IWindowWidget  getOwner ();
    /**
     * @see IWindowWidget#getOwner()
     */
    public OneToOneRelationship<? extends IWindowWidget>  getOwnerRelationship ();
    /**
     * @see IWindowWidget#getOwner()
     */
    public void setOwner (IWindowWidget owner);
    
    /**
     * @see IWindowWidget#getOwner()
     */
    public void addOwnerListener (EventListener<? super ValueChangedEvent<IWindowWidget>> listener);
    
    /**
     * @see IWindowWidget#getOwner()
     */
    public void removeOwnerListener (EventListener<? super ValueChangedEvent<IWindowWidget>> listener);
    
    
    /**
     * @see IWindowWidget#shouldActivateWhenShown()
     */
    public boolean shouldActivateWhenShown ();
    
    /** {@link #shouldActivateWhenShown} */
    public void setShouldActivateWhenShown (boolean shouldActivateWhenShown);
    /** {@link #shouldActivateWhenShown} */
    public BoolAttribute getShouldActivateWhenShownAttribute ();
    
    /** {@link #shouldActivateWhenShown} */
    public void addShouldActivateWhenShownListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #shouldActivateWhenShown} */
    public void removeShouldActivateWhenShownListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see IWindowWidget#shouldHideWhenCloseRequested()
     */
    public boolean shouldHideWhenCloseRequested ();
    
    /** {@link #shouldHideWhenCloseRequested} */
    public void setShouldHideWhenCloseRequested (boolean shouldHideWhenCloseRequested);
    /** {@link #shouldHideWhenCloseRequested} */
    public BoolAttribute getShouldHideWhenCloseRequestedAttribute ();
    
    /** {@link #shouldHideWhenCloseRequested} */
    public void addShouldHideWhenCloseRequestedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #shouldHideWhenCloseRequested} */
    public void removeShouldHideWhenCloseRequestedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see IWindowWidget#shouldDisposeWhenClosed()
     */
    public boolean shouldDisposeWhenClosed ();
    
    /** {@link #shouldDisposeWhenClosed} */
    public void setShouldDisposeWhenClosed (boolean shouldDisposeWhenClosed);
    /** {@link #shouldDisposeWhenClosed} */
    public BoolAttribute getShouldDisposeWhenClosedAttribute ();
    
    /** {@link #shouldDisposeWhenClosed} */
    public void addShouldDisposeWhenClosedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #shouldDisposeWhenClosed} */
    public void removeShouldDisposeWhenClosedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see IWindowWidget#isFullScreen()
     */
    /**
     * Is this window currently in full screen mode?
     */
    public boolean isFullScreen ();
    
    /** {@link #isFullScreen} */
    public void setIsFullScreen (boolean isFullScreen);
    /** {@link #isFullScreen} */
    public BoolAttribute getIsFullScreenAttribute ();
    
    /** {@link #isFullScreen} */
    public void addIsFullScreenListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #isFullScreen} */
    public void removeIsFullScreenListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see IWindowWidget#isActivated()
     */
    public boolean isActivated ();
    
    /** {@link #isActivated} */
    public BoolAttribute getIsActivatedAttribute ();
    
    /** {@link #isActivated} */
    public void addIsActivatedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #isActivated} */
    public void removeIsActivatedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see IWindowWidget#isPortraitMode()
     */
    public boolean isPortraitMode ();
    
    /** {@link #isPortraitMode} */
    public void setIsPortraitMode (boolean isPortraitMode);
    /** {@link #isPortraitMode} */
    public BoolAttribute getIsPortraitModeAttribute ();
    
    /** {@link #isPortraitMode} */
    public void addIsPortraitModeListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #isPortraitMode} */
    public void removeIsPortraitModeListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see IWindowWidget#getMinimizeAction()
     */
    public IAction  getMinimizeAction ();
    /**
     * @see IWindowWidget#getMinimizeAction()
     */
    public OneToOneRelationship<? extends IAction>  getMinimizeActionRelationship ();
    
    /**
     * @see IWindowWidget#getMaximizeAction()
     */
    public IAction  getMaximizeAction ();
    /**
     * @see IWindowWidget#getMaximizeAction()
     */
    public OneToOneRelationship<? extends IAction>  getMaximizeActionRelationship ();
    
    /**
     * @see IWindowWidget#getRestoreWindowAction()
     */
    public IAction  getRestoreWindowAction ();
    /**
     * @see IWindowWidget#getRestoreWindowAction()
     */
    public OneToOneRelationship<? extends IAction>  getRestoreWindowActionRelationship ();
    
    
    /**
     * @see IWindowWidget#activate()
     */
    public void activate ();
    
    /** {@link #activate} */
    public Operation getActivateOperation ();
    
    
    /**
     * @see IWindowWidget#requestClose()
     */
    public void requestClose ();
    
    /** {@link #requestClose} */
    public Operation getRequestCloseOperation ();
    
    
    /**
     * @see IWindowWidget#getCloseRequestedSignal()
     */
    public Signal<WindowWidgetCloseRequestedEvent>  getCloseRequestedSignal ();
    
    /**
     * @see IWindowWidget#getCloseRequestedSignal()
     */
    public void addCloseRequestedListener (final EventListener<? super WindowWidgetCloseRequestedEvent> listener);
    
    /**
     * @see IWindowWidget#getCloseRequestedSignal()
     */
    public void removeCloseRequestedListener (final EventListener<? super WindowWidgetCloseRequestedEvent> listener);
    
    
    /**
     * @see IWindowWidget#minimize()
     */
    public void minimize ();
    
    /** {@link #minimize} */
    public Operation getMinimizeOperation ();
    
    
    /**
     * @see IWindowWidget#maximize()
     */
    public void maximize ();
    
    /** {@link #maximize} */
    public Operation getMaximizeOperation ();
    
    
    /**
     * @see IWindowWidget#restoreWindow()
     */
    public void restoreWindow ();
    
    /** {@link #restoreWindow} */
    public Operation getRestoreWindowOperation ();
    
    
    /**
     * @see IWindowWidget#bringToFront()
     */
    public void bringToFront ();
    
    /** {@link #bringToFront} */
    public Operation getBringToFrontOperation ();
    
    
}
