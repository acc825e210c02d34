/*
 * Defines the top-level widget, extending IMainPanelWidget with settings for event blocking, the
 * monitor layout and scaling. Three scaling values exist side by side: a normal and a touch
 * scaling factor as doubles, and a layout scaling factor as an int. Next to them sit two touch
 * flags, isInTouchMode and userInteractionModeIsTouch, each settable and observable on its own.
 * Every value property has a getter, a setter, a model attribute and a listener pair. The monitor
 * configuration is a one-to-one relationship to an IMonitorConfiguration object. Layout changes
 * are reported through a Signal carrying TopLevelWidgetLayoutChangedEvent rather than through a
 * ValueChangedEvent.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.event.TopLevelWidgetLayoutChangedEvent;
import com.drarovan.widget.prefs.iface.monitors.IMonitorConfiguration;

/**
 * Top-level widget. Glass-Pane Top-level
 * 
 * 
 */
public interface ITopLevelWidgetBase extends IMainPanelWidget
{
    /**
     * Narrows the definition bound to ITopLevelWidget. IWindowWidgetBase extends ITopLevelWidget
     * and narrows the bound again, so a window's definition satisfies both bounds. The
     * add-listener methods below accept EventListener<? super T>, so one listener typed for
     * ValueChangedEvent<?> can be attached to the Boolean, Double and Integer properties alike.
     * Layout-changed listeners take TopLevelWidgetLayoutChangedEvent directly, with no
     * ValueChangedEvent wrapper. Events use boxed types because generics cannot hold boolean,
     * double or int, so a listener on the layout scaling factor receives its value as an Integer.
     */
    ObjectClassDefinition<? extends ITopLevelWidget> getDefinition ();
    /**
     * @see ITopLevelWidget#canBlockEvents()
     */
    public boolean canBlockEvents ();
    
    /** {@link #canBlockEvents} */
    public void setCanBlockEvents (boolean canBlockEvents);
    /** {@link #canBlockEvents} */
    public BoolAttribute getCanBlockEventsAttribute ();
    
    /** {@link #canBlockEvents} */
    public void addCanBlockEventsListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #canBlockEvents} */
    public void removeCanBlockEventsListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see ITopLevelWidget#getMonitorConfiguration()
     */
    public IMonitorConfiguration  getMonitorConfiguration ();
    /**
     * @see ITopLevelWidget#getMonitorConfiguration()
     */
    public OneToOneRelationship<? extends IMonitorConfiguration>  getMonitorConfigurationRelationship ();
    /**
     * @see ITopLevelWidget#getMonitorConfiguration()
     */
    public void setMonitorConfiguration (IMonitorConfiguration monitorConfiguration);
    
    /**
     * @see ITopLevelWidget#getMonitorConfiguration()
     */
    public void addMonitorConfigurationListener (EventListener<? super ValueChangedEvent<IMonitorConfiguration>> listener);
    
    /**
     * @see ITopLevelWidget#getMonitorConfiguration()
     */
    public void removeMonitorConfigurationListener (EventListener<? super ValueChangedEvent<IMonitorConfiguration>> listener);
    
    
    /**
     * @see ITopLevelWidget#getNormalScalingFactor()
     */
    public double getNormalScalingFactor ();
    
    /** {@link #getNormalScalingFactor} */
    public void setNormalScalingFactor (double normalScalingFactor);
    /** {@link #getNormalScalingFactor} */
    public DoubleAttribute getNormalScalingFactorAttribute ();
    
    /** {@link #getNormalScalingFactor} */
    public void addNormalScalingFactorListener (final EventListener<? super ValueChangedEvent<Double>> listener);
    /** {@link #getNormalScalingFactor} */
    public void removeNormalScalingFactorListener (final EventListener<? super ValueChangedEvent<Double>> listener);
    
    
    /**
     * @see ITopLevelWidget#getTouchScalingFactor()
     */
    public double getTouchScalingFactor ();
    
    /** {@link #getTouchScalingFactor} */
    public void setTouchScalingFactor (double touchScalingFactor);
    /** {@link #getTouchScalingFactor} */
    public DoubleAttribute getTouchScalingFactorAttribute ();
    
    /** {@link #getTouchScalingFactor} */
    public void addTouchScalingFactorListener (final EventListener<? super ValueChangedEvent<Double>> listener);
    /** {@link #getTouchScalingFactor} */
    public void removeTouchScalingFactorListener (final EventListener<? super ValueChangedEvent<Double>> listener);
    
    
    /**
     * @see ITopLevelWidget#isInTouchMode()
     */
    public boolean isInTouchMode ();
    
    /** {@link #isInTouchMode} */
    public void setIsInTouchMode (boolean isInTouchMode);
    /** {@link #isInTouchMode} */
    public BoolAttribute getIsInTouchModeAttribute ();
    
    /** {@link #isInTouchMode} */
    public void addIsInTouchModeListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #isInTouchMode} */
    public void removeIsInTouchModeListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see ITopLevelWidget#getLayoutScalingFactor()
     */
    public int getLayoutScalingFactor ();
    
    /** {@link #getLayoutScalingFactor} */
    public void setLayoutScalingFactor (int layoutScalingFactor);
    /** {@link #getLayoutScalingFactor} */
    public Int32Attribute getLayoutScalingFactorAttribute ();
    
    /** {@link #getLayoutScalingFactor} */
    public void addLayoutScalingFactorListener (final EventListener<? super ValueChangedEvent<Integer>> listener);
    /** {@link #getLayoutScalingFactor} */
    public void removeLayoutScalingFactorListener (final EventListener<? super ValueChangedEvent<Integer>> listener);
    
    
    /**
     * @see ITopLevelWidget#getUserInteractionModeIsTouch()
     */
    public boolean  getUserInteractionModeIsTouch ();
    
    /** {@link #getUserInteractionModeIsTouch} */
    public void setUserInteractionModeIsTouch (boolean  userInteractionModeIsTouch);
    /** {@link #getUserInteractionModeIsTouch} */
    public BoolAttribute getUserInteractionModeIsTouchAttribute ();
    
    /** {@link #getUserInteractionModeIsTouch} */
    public void addUserInteractionModeIsTouchListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #getUserInteractionModeIsTouch} */
    public void removeUserInteractionModeIsTouchListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see ITopLevelWidget#getLayoutChangedSignal()
     */
    public Signal<TopLevelWidgetLayoutChangedEvent>  getLayoutChangedSignal ();
    
    /**
     * @see ITopLevelWidget#getLayoutChangedSignal()
     */
    public void addLayoutChangedListener (final EventListener<? super TopLevelWidgetLayoutChangedEvent> listener);
    
    /**
     * @see ITopLevelWidget#getLayoutChangedSignal()
     */
    public void removeLayoutChangedListener (final EventListener<? super TopLevelWidgetLayoutChangedEvent> listener);
    
    
}
