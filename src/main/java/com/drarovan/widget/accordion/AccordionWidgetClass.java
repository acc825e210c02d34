/*
 * Describes AccordionWidget to the reflection layer: its name and numeric id, its parent class,
 * its two relationship members, and how to allocate or create instances. Generic relationship
 * calls arrive with a numeric id. Each switch handles the style and expanded section ids, and the
 * get, set and listener switches also handle the background color, parent widget and child widget
 * ids. Each handled id is turned into a call to the widget's typed method, and any other id goes
 * to CellWidgetClass. The relationship definitions are built on first request and kept in static
 * fields.
 */
package com.drarovan.widget.accordion;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.accordion.iface.IAccordionSectionWidget;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.AccordionStyle;
import com.drarovan.widget.theme.AccordionStyleClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.iface.IAccordionStyle;
import com.drarovan.widget.theme.iface.IColorStyle;

import java.util.List;

public class AccordionWidgetClass <T extends AccordionWidget> extends CellWidgetClass <T>
{

        public static final String CLASS_NAME = "accordion_widget";
        public static final String FULL_CLASS_NAME = "accordion_widget.accordion_widget";
        public static final int CLASS_ID = 2362;
        @SuppressWarnings({"unchecked"})
        public static final AccordionWidgetClass <AccordionWidget> CLASS_DEFINITION = new AccordionWidgetClass <AccordionWidget> ();
        public static final String STYLE_RELATIONSHIP_NAME = "style";
        /**
         * These ids are case labels in every switch below alongside the inherited ones, so they
         * must differ from the superclass's relationship ids or the switches will not compile.
         */
        public static final int STYLE_RELATIONSHIP_ID = 8417;
        /**
         * Null until getStyleRelationshipDefinition first runs.
         */
        private static OneToOneRelationshipDefinition <? extends AccordionStyle> STYLE_DEFINITION = null;
        public static final String EXPANDED_SECTION_RELATIONSHIP_NAME = "expanded_section";
        public static final int EXPANDED_SECTION_RELATIONSHIP_ID = 8418;
        private static OneToOneRelationshipDefinition <? extends AccordionSectionWidget> EXPANDED_SECTION_DEFINITION = null;

        /**
         * Private, so the no-argument form only serves CLASS_DEFINITION; subclasses pass their own
         * name and id through the protected constructor.
         */
        private AccordionWidgetClass ()
        {
            super (CLASS_NAME, CLASS_ID);
        }

        protected AccordionWidgetClass (String basename, int id)
        {
            super (basename, id);
        }


        @SuppressWarnings("unchecked")
        public void initParentClass ()
        {
            setParentClass (CellWidgetClass.CLASS_DEFINITION);
        }

        /**
         * Calling the two getters here also builds the relationship definitions if they do not
         * exist yet.
         */
        protected void doAddMembers (List <MemberDefinition> members)
        {
            super.doAddMembers (members);
            addMember (getStyleRelationshipDefinition(), members);
            addMember (getExpandedSectionRelationshipDefinition(), members);
        }

        public void addInvariants ()
        {
            super.addInvariants ();
        }

        /**
         * Reports AccordionWidget itself even when T is a subclass.
         */
        @SuppressWarnings("unchecked")
        public Class <? extends AccordionWidget> getJavaClass ()
        {
            return (Class <AccordionWidget>) ((Object) AccordionWidget.class);
        }


        /**
         * Returns a bare object from the protected constructor. initAccordionWidget and
         * afterConstruction do not run, so mStyle is null and the section box is not yet the
         * cell's child.
         */
        protected T allocate ()
        {
            return (T) new AccordionWidget ();
        }

        public boolean hasDefaultConstructor ()
        {
            return true;
        }

        /**
         * Unlike allocate, this goes through create, so the result is fully set up, and its
         * invariant is checked when assertions are on.
         */
        public T newInstance ()
        {
            AccordionWidget object = AccordionWidget.create();
            return (T) object;
        }


        /**
         * Builds the definition on the first call and returns that same object on every later
         * call.
         */
        public OneToOneRelationshipDefinition <? extends AccordionStyle> getStyleRelationshipDefinition()
        {
            if (STYLE_DEFINITION == null)
            {
                // SHARED means doSetStyle never reparents the style.
                STYLE_DEFINITION = new OneToOneRelationshipDefinition <AccordionStyle> (
                    STYLE_RELATIONSHIP_NAME,
                    STYLE_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    AccordionStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "style",
                    true,
                    394);
            }
            assert AccordionWidgetModule.check (STYLE_DEFINITION != null);
            return STYLE_DEFINITION;
        }

        /**
         * Also SHARED, so doSetExpandedSection never sets or clears the section's parent
         * relationship; like the style definition, it is built once, on the first call.
         */
        public OneToOneRelationshipDefinition <? extends AccordionSectionWidget> getExpandedSectionRelationshipDefinition()
        {
            if (EXPANDED_SECTION_DEFINITION == null)
            {
                EXPANDED_SECTION_DEFINITION = new OneToOneRelationshipDefinition <AccordionSectionWidget> (
                    EXPANDED_SECTION_RELATIONSHIP_NAME,
                    EXPANDED_SECTION_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    AccordionSectionWidgetClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "expanded_section",
                    true,
                    394);
            }
            assert AccordionWidgetModule.check (EXPANDED_SECTION_DEFINITION != null);
            return EXPANDED_SECTION_DEFINITION;
        }

        /**
         * Writes the fields directly, bypassing setters, hooks, listeners and the drawer logic.
         * Background color and the widget links have no case here, so they fall through to the
         * superclass.
         */
        protected void initOneToOneRelationshipValue (T object, int relationshipId, ModelObject value)
        {
            assert AccordionWidgetModule.check (object != null);
            assert AccordionWidgetModule.check (relationshipId != 0);
            switch (relationshipId)
            {
            case STYLE_RELATIONSHIP_ID:
                object.mStyle = (AccordionStyle) value;
                break;
            case EXPANDED_SECTION_RELATIONSHIP_ID:
                object.mExpandedSection = (AccordionSectionWidget) value;
                break;
            default:
                super.initOneToOneRelationshipValue (object, relationshipId, value);
            }
        }

        /**
         * The background color, parent widget and child widget are answered here through this
         * object's own getters; unknown ids go to the superclass.
         */
        public ModelObject getOneToOneRelationshipValue (T object, int relationshipId)
        {
            assert AccordionWidgetModule.check (object != null);
            assert AccordionWidgetModule.check (relationshipId != 0);
            switch (relationshipId)
            {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                return object.getBackgroundColor();
            case PARENT_WIDGET_RELATIONSHIP_ID:
                return object.getParentWidget();
            case CHILD_WIDGET_RELATIONSHIP_ID:
                return object.getChildWidget();
            // Dispatches virtually, so for the style id an unset field comes back as the theme's
            // Default style, not null.
            case STYLE_RELATIONSHIP_ID:
                return object.getStyle();
            case EXPANDED_SECTION_RELATIONSHIP_ID:
                return object.getExpandedSection();
            default:
                return super.getOneToOneRelationshipValue (object, relationshipId);
            }
        }

        /**
         * Goes through the public setters. For the expanded section that means
         * AccordionWidget.setExpandedSection, with its visibility check and drawer updates.
         */
        public void setOneToOneRelationshipValue (T object, int relationshipId, ModelObject value)
        {
            assert AccordionWidgetModule.check (object != null);
            assert AccordionWidgetModule.check (relationshipId != 0);
            switch (relationshipId)
            {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.setBackgroundColor((ColorStyle) value);
                break;
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.setParentWidget((Widget) value);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.setChildWidget((Widget) value);
                break;
            // A null value reaches setStyle, and later reads of the style then return the Default
            // fallback.
            case STYLE_RELATIONSHIP_ID:
                object.setStyle((AccordionStyle) value);
                break;
            case EXPANDED_SECTION_RELATIONSHIP_ID:
                object.setExpandedSection((AccordionSectionWidget) value);
                break;
            default:
                super.setOneToOneRelationshipValue (object, relationshipId, value);
            }
        }

        /**
         * Goes straight to the base doSet methods. For the expanded section this skips
         * AccordionWidget's visibility check, drawer updates and section flags.
         */
        public void doSetOneToOneRelationshipValue (T object, int relationshipId, ModelObject value)
        {
            assert AccordionWidgetModule.check (object != null);
            assert AccordionWidgetModule.check (relationshipId != 0);
            switch (relationshipId)
            {
            case STYLE_RELATIONSHIP_ID:
                object.doSetStyle((AccordionStyle) value);
                break;
            case EXPANDED_SECTION_RELATIONSHIP_ID:
                object.doSetExpandedSection((AccordionSectionWidget) value);
                break;
            // Background color, parent and child ids have no case here and reach the superclass's
            // handling.
            default:
                super.doSetOneToOneRelationshipValue (object, relationshipId, value);
            }
        }


        /**
         * Each case narrows the generic listener with an unchecked cast to the type the typed
         * method expects. Style and expanded section listeners end up in the base class's static
         * maps.
         */
        protected void addOneToOneRelationshipListener (T object, int relationshipId, EventListener <? super ValueChangedEvent <ModelObject>> listener)
        {
            assert AccordionWidgetModule.check (object != null);
            assert AccordionWidgetModule.check (relationshipId != 0);
            switch (relationshipId)
            {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.addBackgroundColorListener((EventListener <? super ValueChangedEvent <IColorStyle>>) listener);
                break;
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.addParentWidgetListener((EventListener <? super ValueChangedEvent <IWidget>>) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.addChildWidgetListener((EventListener <? super ValueChangedEvent <IWidget>>) listener);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.addStyleListener((EventListener <? super ValueChangedEvent <IAccordionStyle>>) listener);
                break;
            case EXPANDED_SECTION_RELATIONSHIP_ID:
                object.addExpandedSectionListener((EventListener <? super ValueChangedEvent <IAccordionSectionWidget>>) listener);
                break;
            default:
                super.addOneToOneRelationshipListener (object, relationshipId, listener);
            }
        }

        /**
         * Uses the same id routing as addOneToOneRelationshipListener, so a listener must be
         * removed under the id it was added with.
         */
        protected void removeOneToOneRelationshipListener (T object, int relationshipId, EventListener <? super ValueChangedEvent <ModelObject>> listener)
        {
            assert AccordionWidgetModule.check (object != null);
            assert AccordionWidgetModule.check (relationshipId != 0);
            switch (relationshipId)
            {
            case BACKGROUND_COLOR_RELATIONSHIP_ID:
                object.removeBackgroundColorListener((EventListener <? super ValueChangedEvent <IColorStyle>>) listener);
                break;
            case PARENT_WIDGET_RELATIONSHIP_ID:
                object.removeParentWidgetListener((EventListener <? super ValueChangedEvent <IWidget>>) listener);
                break;
            case CHILD_WIDGET_RELATIONSHIP_ID:
                object.removeChildWidgetListener((EventListener <? super ValueChangedEvent <IWidget>>) listener);
                break;
            case STYLE_RELATIONSHIP_ID:
                object.removeStyleListener((EventListener <? super ValueChangedEvent <IAccordionStyle>>) listener);
                break;
            case EXPANDED_SECTION_RELATIONSHIP_ID:
                object.removeExpandedSectionListener((EventListener <? super ValueChangedEvent <IAccordionSectionWidget>>) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener (object, relationshipId, listener);
            }
        }

}
