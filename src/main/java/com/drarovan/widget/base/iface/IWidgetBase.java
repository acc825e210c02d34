/*
 * Defines the members every widget shares: a parent link, read access to child widgets,
 * visibility, enablement, focus, opacity, a background color style and tooltip text. The parent is
 * a settable one-to-one relationship. The children are exposed here only for reading, as a list, a
 * one-to-many relationship, a count, positional access and an index lookup. Settable properties
 * have a getter, a setter, a model object and a listener pair. isShown and getFocusState have no
 * setter, so through this interface they can only be read and observed, while isVisible can also
 * be set.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.FocusState;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.List;

/**
 * The basic interface of any widget in the Drarovan Ramona widget world.
 * 
 * 
 */
public interface IWidgetBase extends IAutomatable
{
    /**
     * Root of the covariant getDefinition chain. Each widget base interface redeclares it with a
     * tighter bound: IWidget here, ITextLabelWidget in ITextLabelWidgetBase, then
     * ITruncatingTextLabelWidget and IVerticalTextLabelWidget below it. Each step is legal because
     * every bound type extends the one before. The background color declared below is held only as
     * an IColorStyle relationship. Text labels, by contrast, carry both an IColorStyle and a plain
     * Color for their text.
     */
    ObjectClassDefinition<? extends IWidget> getDefinition ();

    /**
     * @see IWidget#getParentWidget()
     */
    public IWidget getParentWidget ();

    /**
     * @see IWidget#getParentWidget()
     */
    public OneToOneRelationship<? extends IWidget> getParentWidgetRelationship ();

    /**
     * @see IWidget#getParentWidget()
     */
    public void setParentWidget (IWidget parentWidget);

    /**
     * @see IWidget#getParentWidget()
     */
    public void addParentWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    /**
     * @see IWidget#getParentWidget()
     */
    public void removeParentWidgetListener (EventListener<? super ValueChangedEvent<IWidget>> listener);

    /**
     * @see IWidget#getChildWidgets()
     */
    public List<? extends IWidget> getChildWidgets ();

    /**
     * @see IWidget#getChildWidgets()
     */
    public OneToManyRelationship<? extends IWidget> getChildWidgetsRelationship ();

    /**
     * @see IWidget#getChildWidgetCount()
     */
    public int getChildWidgetCount ();

    /**
     * @see IWidget#getChildWidgetAt(int)
     */
    public IWidget getChildWidgetAt (int index);

    /**
     * @see IWidget#getChildWidgetIndex(IWidget)
     */
    public int getChildWidgetIndex (IWidget item);

    /**
     * @see IWidget#isVisible()
     */
    /** {@link #isVisible} */
    public boolean isVisible ();

    /** {@link #isVisible} */
    public void setIsVisible (boolean isVisible);

    /** {@link #isVisible} */
    public BoolAttribute getIsVisibleAttribute ();

    /** {@link #isVisible} */
    public void addIsVisibleListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** {@link #isVisible} */
    public void removeIsVisibleListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * @see IWidget#isShown()
     */
    public boolean isShown ();

    /** {@link #isShown} */
    public BoolAttribute getIsShownAttribute ();

    /** {@link #isShown} */
    public void addIsShownListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** {@link #isShown} */
    public void removeIsShownListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * @see IWidget#isEnabled()
     */
    /** {@link #isEnabled} */
    public boolean isEnabled ();

    /** {@link #isEnabled} */
    public void setIsEnabled (boolean isEnabled);

    /** {@link #isEnabled} */
    public BoolAttribute getIsEnabledAttribute ();

    /** {@link #isEnabled} */
    public void addIsEnabledListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** {@link #isEnabled} */
    public void removeIsEnabledListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * @see IWidget#getFocusState()
     */
    public FocusState getFocusState ();

    /** {@link #getFocusState} */
    public EnumAttribute<FocusState> getFocusStateAttribute ();

    /** {@link #getFocusState} */
    public void addFocusStateListener (final EventListener<? super ValueChangedEvent<FocusState>> listener);

    /** {@link #getFocusState} */
    public void removeFocusStateListener (final EventListener<? super ValueChangedEvent<FocusState>> listener);

    /**
     * @see IWidget#getOpacity()
     */
    public double getOpacity ();

    /** {@link #getOpacity} */
    public void setOpacity (double opacity);

    /** {@link #getOpacity} */
    public DoubleAttribute getOpacityAttribute ();

    /** {@link #getOpacity} */
    public void addOpacityListener (final EventListener<? super ValueChangedEvent<Double>> listener);

    /** {@link #getOpacity} */
    public void removeOpacityListener (final EventListener<? super ValueChangedEvent<Double>> listener);

    /**
     * @see IWidget#getBackgroundColor()
     */
    public IColorStyle getBackgroundColor ();

    /**
     * @see IWidget#getBackgroundColor()
     */
    public OneToOneRelationship<? extends IColorStyle> getBackgroundColorRelationship ();

    /**
     * @see IWidget#getBackgroundColor()
     */
    public void setBackgroundColor (IColorStyle backgroundColor);

    /**
     * @see IWidget#getBackgroundColor()
     */
    public void addBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * @see IWidget#getBackgroundColor()
     */
    public void removeBackgroundColorListener (EventListener<? super ValueChangedEvent<IColorStyle>> listener);

    /**
     * @see IWidget#getTooltipText()
     */
    /** {@link #getTooltipText} */
    public String getTooltipText ();

    /** {@link #getTooltipText} */
    public void setTooltipText (String tooltipText);

    /** {@link #getTooltipText} */
    public StringAttribute getTooltipTextAttribute ();

    /** {@link #getTooltipText} */
    public void addTooltipTextListener (final EventListener<? super ValueChangedEvent<String>> listener);

    /** {@link #getTooltipText} */
    public void removeTooltipTextListener (final EventListener<? super ValueChangedEvent<String>> listener);

}
