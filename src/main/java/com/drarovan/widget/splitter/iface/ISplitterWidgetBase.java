/*
 * Declares the contract of a two-pane splitter widget as a set of observable properties plus two
 * signals, on top of the IWidget contract. Each property comes with a getter, an accessor for the
 * attribute or relationship object behind it, and a pair of methods that add and remove listeners
 * receiving ValueChangedEvent values of the property's type. Every property except the actual
 * splitter position also has a setter. The two signals carry SplitterWidgetStartedAdjustingEvent
 * and SplitterWidgetFinishedAdjustingEvent, and each has its own add and remove listener methods.
 */
package com.drarovan.widget.splitter.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.Int64Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.splitter.SplitterQuantizationMode;
import com.drarovan.widget.splitter.SplitterResizeMode;
import com.drarovan.widget.splitter.event.SplitterWidgetFinishedAdjustingEvent;
import com.drarovan.widget.splitter.event.SplitterWidgetStartedAdjustingEvent;

public interface ISplitterWidgetBase extends IWidget
{
    // ########## PUBLIC ##########

    @Override
    public ObjectClassDefinition<? extends ISplitterWidget> getDefinition();

    /**
     * Orientation is a boolean held in a BoolAttribute. The listener parameters use ? super, so a
     * listener written for a wider event type can also be registered here.
     */
    public boolean isHorizontal();
    public void setIsHorizontal(boolean horizontal);
    public BoolAttribute getIsHorizontalAttribute();
    public void addIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    public void removeIsHorizontalListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The two child slots are OneToOneRelationship objects rather than attributes. The
     * relationship accessor is typed ? extends IWidget, while setFirstWidget accepts any IWidget.
     */
    public IWidget getFirstWidget();
    public OneToOneRelationship<? extends IWidget> getFirstWidgetRelationship();
    public void setFirstWidget(IWidget firstWidget);
    public void addFirstWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener);
    public void removeFirstWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener);

    /**
     * The second child slot has the same shape as the first: a getter, a relationship accessor, a
     * setter and the listener pair.
     */
    public IWidget getSecondWidget();
    public OneToOneRelationship<? extends IWidget> getSecondWidgetRelationship();
    public void setSecondWidget(IWidget secondWidget);
    public void addSecondWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener);
    public void removeSecondWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener);

    /**
     * The splitter width is an int value backed by an Int32Attribute.
     */
    public int getSplitterWidth();
    public void setSplitterWidth(int splitterWidth);
    public Int32Attribute getSplitterWidthAttribute();
    public void addSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    public void removeSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * The hidden splitter width has the same int and Int32Attribute shape as the normal splitter
     * width, but it is a separate property with its own listeners.
     */
    public int getHiddenSplitterWidth();
    public void setHiddenSplitterWidth(int hiddenSplitterWidth);
    public Int32Attribute getHiddenSplitterWidthAttribute();
    public void addHiddenSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    public void removeHiddenSplitterWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * The resize mode is stored in an EnumAttribute typed to SplitterResizeMode, so listeners
     * receive enum values.
     */
    public SplitterResizeMode getResizeMode();
    public void setResizeMode(SplitterResizeMode resizeMode);
    public EnumAttribute<SplitterResizeMode> getResizeModeAttribute();
    public void addResizeModeListener(EventListener<? super ValueChangedEvent<SplitterResizeMode>> listener);
    public void removeResizeModeListener(EventListener<? super ValueChangedEvent<SplitterResizeMode>> listener);

    /**
     * The quantization mode has the same enum-attribute shape, typed to SplitterQuantizationMode.
     */
    public SplitterQuantizationMode getQuantizationMode();
    public void setQuantizationMode(SplitterQuantizationMode quantizationMode);
    public EnumAttribute<SplitterQuantizationMode> getQuantizationModeAttribute();
    public void addQuantizationModeListener(EventListener<? super ValueChangedEvent<SplitterQuantizationMode>> listener);
    public void removeQuantizationModeListener(EventListener<? super ValueChangedEvent<SplitterQuantizationMode>> listener);

    /**
     * The requested position is a double kept in a DoubleAttribute, and it is the one that can be
     * set.
     */
    public double getSplitterPosition();
    public void setSplitterPosition(double splitterPosition);
    public DoubleAttribute getSplitterPositionAttribute();
    public void addSplitterPositionListener(EventListener<? super ValueChangedEvent<Double>> listener);
    public void removeSplitterPositionListener(EventListener<? super ValueChangedEvent<Double>> listener);

    /**
     * The actual position is a long in an Int64Attribute, and this interface offers no setter for
     * it, so callers can only read and observe it here.
     */
    public long getActualSplitterPosition();
    public Int64Attribute getActualSplitterPositionAttribute();
    public void addActualSplitterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener);
    public void removeActualSplitterPositionListener(EventListener<? super ValueChangedEvent<Long>> listener);

    /**
     * Each side has its own auto-hideable flag with its own attribute and listeners.
     */
    public boolean isFirstWidgetAutoHideable();
    public void setIsFirstWidgetAutoHideable(boolean autoHideable);
    public BoolAttribute getIsFirstWidgetAutoHideableAttribute();
    public void addIsFirstWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    public void removeIsFirstWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    public boolean isSecondWidgetAutoHideable();
    public void setIsSecondWidgetAutoHideable(boolean autoHideable);
    public BoolAttribute getIsSecondWidgetAutoHideableAttribute();
    public void addIsSecondWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    public void removeIsSecondWidgetAutoHideableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The hidden flags are per side and can be set directly, separately from the auto-hideable
     * flags.
     */
    public boolean isFirstWidgetHidden();
    public void setIsFirstWidgetHidden(boolean hidden);
    public BoolAttribute getIsFirstWidgetHiddenAttribute();
    public void addIsFirstWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    public void removeIsFirstWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    public boolean isSecondWidgetHidden();
    public void setIsSecondWidgetHidden(boolean hidden);
    public BoolAttribute getIsSecondWidgetHiddenAttribute();
    public void addIsSecondWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    public void removeIsSecondWidgetHiddenListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The adjusting notifications are signals rather than attributes: they hold no value, and
     * listeners are told only of the events.
     */
    public Signal<SplitterWidgetStartedAdjustingEvent> getStartedAdjustingSignal();
    public void addStartedAdjustingListener(EventListener<? super SplitterWidgetStartedAdjustingEvent> listener);
    public void removeStartedAdjustingListener(EventListener<? super SplitterWidgetStartedAdjustingEvent> listener);

    /**
     * The finished signal mirrors the started one, with its own event type and listener pair.
     */
    public Signal<SplitterWidgetFinishedAdjustingEvent> getFinishedAdjustingSignal();
    public void addFinishedAdjustingListener(EventListener<? super SplitterWidgetFinishedAdjustingEvent> listener);
    public void removeFinishedAdjustingListener(EventListener<? super SplitterWidgetFinishedAdjustingEvent> listener);
}
