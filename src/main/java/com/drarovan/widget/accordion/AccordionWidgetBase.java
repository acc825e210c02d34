/*
 * Holds the accordion's two one-to-one relationships, its style and its expanded section, with a
 * getter, a setter and change listeners for each. A setter checks the argument type and passes it
 * to its doSet method. That method stores the new value, calls the styleChanged or
 * expandedSectionChanged hook that subclasses override, and fires the registered listeners with
 * the new and old values. Only for strongly owned relationships does it also set the new value's
 * parent and clear the old one's. Listener lists live in two static maps keyed by widget; they are
 * created on the first registration and a widget's entry is dropped when its last listener is
 * removed or on dispose.
 */
package com.drarovan.widget.accordion;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.accordion.iface.IAccordionSectionWidget;
import com.drarovan.widget.accordion.iface.IAccordionWidgetBase;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.AccordionStyle;
import com.drarovan.widget.theme.iface.IAccordionStyle;

import java.util.HashMap;

public abstract class AccordionWidgetBase extends CellWidget implements IAccordionWidgetBase
{

            protected AccordionWidgetBase () {
            }

            /**
             * Has nothing to set up; initAccordionWidget calls it after the cell setup.
             */
            protected final void initAccordionWidgetProperties () {
            }

            /**
             * Removes this widget's entries from both static maps before the cell is disposed,
             * because otherwise the maps would keep holding the widget. With assertions on, a
             * second dispose is rejected.
             */
            public void dispose ()
            {
                assert AccordionWidgetModule.check(! hasBeenDisposed());
                if (gStyleListenersMap != null)
                {
                    gStyleListenersMap.remove(this);
                }
                if (gExpandedSectionListenersMap != null)
                {
                    gExpandedSectionListenersMap.remove(this);
                }
                super.dispose();
            }

            /**
             * The cast means only AccordionWidget instances can be cloned; any other subclass of
             * this base would throw ClassCastException here.
             */
            @Override
            public AccordionWidget clone ()
            {
                return new ObjectCloner().cloneObject((AccordionWidget) this);
            }


            @Override
            public AccordionWidgetClass<? extends AccordionWidget> getDefinition ()
            {
                return AccordionWidgetClass.CLASS_DEFINITION;
            }

            /**
             * Returns the stored field as it is, null included; AccordionWidget overrides this
             * with a Default fallback.
             */
            @Override
            public AccordionStyle getStyle()
            {
                assert checkIsObjectManagerThread();
                return mStyle;
            }

            /**
             * Builds a new relationship handle on every call, pairing this widget with the style
             * definition.
             */
            @Override
            public OneToOneRelationship<? extends AccordionStyle> getStyleRelationship()
            {
                assert checkIsObjectManagerThread();
                return new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
            }

            /**
             * With assertions off, a value that is not an AccordionStyle is not caught by the
             * check and fails at the cast with ClassCastException instead.
             */
            @Override
            public void setStyle(IAccordionStyle value)
            {
                assert checkIsObjectManagerThread();
                assert AccordionWidgetModule.check(value == null || value instanceof AccordionStyle);
                assert checkIsObjectManagerThread();
                doSetStyle((AccordionStyle) value);
            }

            /**
             * Change is judged with equals. Null to A, A to null and A to an unequal B all count;
             * null to null, or A to an equal object, does nothing, so no hook or listener runs.
             * The field is written before styleChanged and the listeners run, so they see the new
             * style. An old strongly owned value is detached only after the listeners have fired.
             */
            @SuppressWarnings("null")
            protected void doSetStyle(AccordionStyle value)
            {
                assert value == null || value instanceof AccordionStyle;
                assert checkIsObjectManagerThread();
                boolean isStrong = getDefinition().getStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
                if (((mStyle == null) && (value != null)) || ((mStyle != null) && (!mStyle.equals(value))))
                {
                    AccordionStyle oldValue = mStyle;
                    mStyle = value;
                    if ((value != null) && isStrong)
                    {
                        value.setParentRelationship(getDefinition().getStyleRelationshipDefinition(), this);
                        descendantAdded(value);
                    }
                    styleChanged(oldValue);
                    if (gStyleListenersMap != null)
                    {
                        ValueChangedEventListenerList<AccordionStyle> listeners = gStyleListenersMap.get(this);
                        if (listeners != null)
                        {
                            // A fresh relationship handle is made for each firing and sent with
                            // the new and old values.
                            OneToOneRelationship relationship = new OneToOneRelationship<>(this, getDefinition().getStyleRelationshipDefinition());
                            listeners.fireValueChanged(relationship, value, oldValue);
                        }
                    }
                    if (oldValue != null && isStrong)
                    {
                        oldValue.setParentRelationship(null, null);
                    }
                }
            }

            /**
             * Has no action here beyond the thread check; AccordionWidget overrides it to pass the
             * style on to its sections.
             */
            protected void styleChanged(AccordionStyle oldValue)
            {
                assert checkIsObjectManagerThread();
            }

            /**
             * Creates the static map on the first registration by any widget, and this widget's
             * list on its first listener. The raw cast lets the list accept a listener declared on
             * the interface type.
             */
            @Override
            public void addStyleListener(EventListener <? super ValueChangedEvent <IAccordionStyle>> listener)
            {
                assert AccordionWidgetModule.check(listener != null);
                assert checkIsObjectManagerThread();
                assert AccordionWidgetModule.check(! hasBeenDisposed());
                if (gStyleListenersMap == null)
                {
                    gStyleListenersMap = new HashMap<AccordionWidgetBase, ValueChangedEventListenerList<AccordionStyle>>();
                }
                ValueChangedEventListenerList<AccordionStyle> listeners = gStyleListenersMap.get(this);
                if (listeners == null)
                {
                    listeners = new ValueChangedEventListenerList<AccordionStyle>();
                    gStyleListenersMap.put(this, listeners);
                }
                listeners.addListener((EventListener) listener);
            }

            /**
             * For a widget with no list this does nothing beyond the assertion that the map
             * exists. When the last listener goes, the widget's entry is removed, but the map
             * itself stays allocated.
             */
            @Override
            public void removeStyleListener(EventListener <? super ValueChangedEvent <IAccordionStyle>> listener)
            {
                assert AccordionWidgetModule.check(listener != null);
                assert checkIsObjectManagerThread();
                assert AccordionWidgetModule.check(gStyleListenersMap != null);
                if (gStyleListenersMap != null)
                {
                    ValueChangedEventListenerList<AccordionStyle> listeners = gStyleListenersMap.get(this);
                    if (listeners != null)
                    {
                        listeners.removeListener((EventListener) listener);
                        if (listeners.getListenerCount() == 0)
                        {
                            gStyleListenersMap.remove(this);
                        }
                    }
                }
            }

            /**
             * Null until a section has been expanded, and again after the value is cleared.
             */
            @Override
            public AccordionSectionWidget getExpandedSection()
            {
                assert checkIsObjectManagerThread();
                return mExpandedSection;
            }

            @Override
            public OneToOneRelationship<? extends AccordionSectionWidget> getExpandedSectionRelationship()
            {
                assert checkIsObjectManagerThread();
                return new OneToOneRelationship<>(this, getDefinition().getExpandedSectionRelationshipDefinition());
            }

            /**
             * AccordionWidget overrides this with the drawer handling. This version, like
             * doSetExpandedSection, only stores the value and notifies listeners.
             */
            @Override
            public void setExpandedSection(IAccordionSectionWidget value)
            {
                assert checkIsObjectManagerThread();
                assert AccordionWidgetModule.check(value == null || value instanceof AccordionSectionWidget);
                assert checkIsObjectManagerThread();
                doSetExpandedSection((AccordionSectionWidget) value);
            }

            /**
             * Follows the same change rule and order as doSetStyle: equals decides whether
             * anything happens, then the field changes, then expandedSectionChanged runs, then the
             * listeners fire, then an owned old value is detached. The relationship is defined
             * with SHARED ownership, so with that definition no parent relationship is set or
             * cleared.
             */
            @SuppressWarnings("null")
            protected void doSetExpandedSection(AccordionSectionWidget value)
            {
                assert value == null || value instanceof AccordionSectionWidget;
                assert checkIsObjectManagerThread();
                boolean isStrong = getDefinition().getExpandedSectionRelationshipDefinition().getOwnership() == Ownership.STRONG;
                if (((mExpandedSection == null) && (value != null)) || ((mExpandedSection != null) && (!mExpandedSection.equals(value))))
                {
                    AccordionSectionWidget oldValue = mExpandedSection;
                    mExpandedSection = value;
                    if ((value != null) && isStrong)
                    {
                        value.setParentRelationship(getDefinition().getExpandedSectionRelationshipDefinition(), this);
                        descendantAdded(value);
                    }
                    expandedSectionChanged(oldValue);
                    if (gExpandedSectionListenersMap != null)
                    {
                        ValueChangedEventListenerList<AccordionSectionWidget> listeners = gExpandedSectionListenersMap.get(this);
                        if (listeners != null)
                        {
                            OneToOneRelationship relationship = new OneToOneRelationship<>(this, getDefinition().getExpandedSectionRelationshipDefinition());
                            listeners.fireValueChanged(relationship, value, oldValue);
                        }
                    }
                    if (oldValue != null && isStrong)
                    {
                        oldValue.setParentRelationship(null, null);
                    }
                }
            }

            /**
             * Hook for subclasses, with no action here; it runs once the field holds the new
             * section and before listeners hear of it.
             */
            protected void expandedSectionChanged(AccordionSectionWidget oldValue)
            {
                assert checkIsObjectManagerThread();
            }

            /**
             * Works like addStyleListener but with its own static map, so a widget can have
             * expanded-section listeners without any style listeners.
             */
            @Override
            public void addExpandedSectionListener(EventListener <? super ValueChangedEvent <IAccordionSectionWidget>> listener)
            {
                assert AccordionWidgetModule.check(listener != null);
                assert checkIsObjectManagerThread();
                assert AccordionWidgetModule.check(! hasBeenDisposed());
                if (gExpandedSectionListenersMap == null)
                {
                    gExpandedSectionListenersMap = new HashMap<AccordionWidgetBase, ValueChangedEventListenerList<AccordionSectionWidget>>();
                }
                ValueChangedEventListenerList<AccordionSectionWidget> listeners = gExpandedSectionListenersMap.get(this);
                if (listeners == null)
                {
                    listeners = new ValueChangedEventListenerList<AccordionSectionWidget>();
                    gExpandedSectionListenersMap.put(this, listeners);
                }
                listeners.addListener((EventListener) listener);
            }

            /**
             * Works like removeStyleListener on the expanded-section map, dropping the widget's
             * entry once its list is empty.
             */
            @Override
            public void removeExpandedSectionListener(EventListener <? super ValueChangedEvent <IAccordionSectionWidget>> listener)
            {
                assert AccordionWidgetModule.check(listener != null);
                assert checkIsObjectManagerThread();
                assert AccordionWidgetModule.check(gExpandedSectionListenersMap != null);
                if (gExpandedSectionListenersMap != null)
                {
                    ValueChangedEventListenerList<AccordionSectionWidget> listeners = gExpandedSectionListenersMap.get(this);
                    if (listeners != null)
                    {
                        listeners.removeListener((EventListener) listener);
                        if (listeners.getListenerCount() == 0)
                        {
                            gExpandedSectionListenersMap.remove(this);
                        }
                    }
                }
            }

            /**
             * Adds no checks of its own beyond the cell's.
             */
            @Override
            public void checkInvariant() throws InvariantFailedException
            {
                super.checkInvariant();
            }
            /**
             * One map shared by all widgets, null until the first style listener is added
             * anywhere.
             */
            private static HashMap<AccordionWidgetBase, ValueChangedEventListenerList<AccordionStyle>> gStyleListenersMap;
            /**
             * Protected so that initAccordionWidget and initOneToOneRelationshipValue can write it
             * directly, with no hook or listener.
             */
            protected AccordionStyle mStyle;
            /**
             * Separate from the style map; it too stays null until its first listener is added.
             */
            private static HashMap<AccordionWidgetBase, ValueChangedEventListenerList<AccordionSectionWidget>> gExpandedSectionListenersMap;
            /**
             * Written directly by initOneToOneRelationshipValue, and otherwise only through
             * doSetExpandedSection.
             */
            protected AccordionSectionWidget mExpandedSection;
}
