/*
 * Declares the accessors for an accordion section cell widget: a title string, an is_expanded flag
 * and a style. Each has a getter, a setter, an attribute or relationship view, and add and remove
 * methods for value-changed listeners.
 */
package com.drarovan.widget.accordion.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IAccordionStyle;

public interface IAccordionSectionWidgetBase
    extends ICellWidget
{
    /**
     * Narrows the inherited definition type, so callers get a class definition for section
     * widgets.
     */
    @Override
    public ObjectClassDefinition<? extends IAccordionSectionWidget> getDefinition ();

    public String getTitle ();

    public void setTitle (
        final String title);

    public StringAttribute getTitleAttribute ();

    public void addTitleListener (
        final EventListener<? super ValueChangedEvent<String>> listener);

    public void removeTitleListener (
        final EventListener<? super ValueChangedEvent<String>> listener);

    public boolean isExpanded ();

    public void setIsExpanded (
        final boolean isExpanded);

    public BoolAttribute getIsExpandedAttribute ();

    public void addIsExpandedListener (
        final EventListener<? super ValueChangedEvent<Boolean>> listener);

    public void removeIsExpandedListener (
        final EventListener<? super ValueChangedEvent<Boolean>> listener);

    public IAccordionStyle getStyle ();

    /**
     * The style is a one-to-one relationship rather than an attribute, so it is exposed as a
     * relationship object instead of a StringAttribute or BoolAttribute.
     */
    public OneToOneRelationship<? extends IAccordionStyle> getStyleRelationship ();

    public void setStyle (
        final IAccordionStyle Style);

    public void addStyleListener (
        final EventListener<? super ValueChangedEvent<IAccordionStyle>> listener);

    public void removeStyleListener (
        final EventListener<? super ValueChangedEvent<IAccordionStyle>> listener);
}
