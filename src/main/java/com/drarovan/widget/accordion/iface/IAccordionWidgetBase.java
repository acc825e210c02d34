/*
 * Declares the accessors an accordion widget offers: a style and the currently expanded section.
 * Both are held as one-to-one relationships, with getters, setters, relationship views and
 * value-changed listener registration.
 */
package com.drarovan.widget.accordion.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IAccordionStyle;

public interface IAccordionWidgetBase
    extends ICellWidget
{
    /**
     * Narrows getDefinition to a definition of accordion widgets.
     */
    @Override
    public ObjectClassDefinition<? extends IAccordionWidget> getDefinition ();

    public IAccordionStyle getStyle ();

    public OneToOneRelationship<? extends IAccordionStyle> getStyleRelationship ();

    public void setStyle (
        final IAccordionStyle Style);

    public void addStyleListener (
        final EventListener<? super ValueChangedEvent<IAccordionStyle>> listener);

    public void removeStyleListener (
        final EventListener<? super ValueChangedEvent<IAccordionStyle>> listener);

    /**
     * Points at one accordion section widget as the expanded one; its listeners receive
     * ValueChangedEvents carrying that section.
     */
    public IAccordionSectionWidget getExpandedSection ();

    public OneToOneRelationship<? extends IAccordionSectionWidget> getExpandedSectionRelationship ();

    public void setExpandedSection (
        final IAccordionSectionWidget Section);

    public void addExpandedSectionListener (
        final EventListener<? super ValueChangedEvent<IAccordionSectionWidget>> listener);

    public void removeExpandedSectionListener (
        final EventListener<? super ValueChangedEvent<IAccordionSectionWidget>> listener);
}
