/*
 * Describes AccordionSectionWidget to the model's reflection layer: its name, id and parent class,
 * its three members (title, is_expanded and style), and how generic calls that are keyed by member
 * id reach the widget's fields and methods. Each dispatch method switches on the id, handles the
 * ids it lists, some of them inherited, and passes the rest to CellWidgetClass. The init methods
 * write fields directly, with no hooks or events. The set methods call the public setters, the
 * doSet methods call the protected doSet methods, and the get methods call the getters. Member
 * definitions are created on first request and cached in static fields, and a single shared
 * instance is exposed as CLASS_DEFINITION.
 */
package com.drarovan.widget.accordion;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.AccordionStyle;
import com.drarovan.widget.theme.AccordionStyleClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

public class AccordionSectionWidgetClass<T extends AccordionSectionWidget> extends CellWidgetClass<T> {

public static final String CLASS_NAME = "accordion_section_widget";
public static final String FULL_CLASS_NAME = "accordion_widget.accordion_section_widget";

public static final int CLASS_ID = 2363;
/**
 * The private constructor runs while this field is being initialized. CLASS_NAME and CLASS_ID are
 * compile-time constants, so they are already available to it.
 */
public static final AccordionSectionWidgetClass<AccordionSectionWidget> CLASS_DEFINITION = new AccordionSectionWidgetClass<>();

public static final String TITLE_ATTRIBUTE_NAME = "title";
public static final int TITLE_ATTRIBUTE_ID = 8419;
/**
 * Stays null until getTitleAttributeDefinition first runs, then holds one definition shared by all
 * instances.
 */
private static StringAttributeDefinition TITLE_DEFINITION = null;

public static final String IS_EXPANDED_ATTRIBUTE_NAME = "is_expanded";
public static final int IS_EXPANDED_ATTRIBUTE_ID = 8420;
private static BoolAttributeDefinition IS_EXPANDED_DEFINITION = null;

public static final String STYLE_RELATIONSHIP_NAME = "style";
public static final int STYLE_RELATIONSHIP_ID = 8421;
/**
 * The definition getters pass CLASS_DEFINITION, and it is already set by the time any of them
 * runs.
 */
private static OneToOneRelationshipDefinition<?extends AccordionStyle> STYLE_DEFINITION = null;

private AccordionSectionWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
}

/**
 * Lets subclasses register their own name and id while inheriting this member dispatch.
 */
protected AccordionSectionWidgetClass(final String className, final int classId) {
    super(className, classId);
}

@Override
public void initParentClass() {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
}

@Override
protected void doAddMembers(final List<MemberDefinition> members) {
    // Inherited members are added first, then the three declared here, in this order.
    super.doAddMembers(members);

    addMember(getTitleAttributeDefinition(), members);
    addMember(getIsExpandedAttributeDefinition(), members);
    addMember(getStyleRelationshipDefinition(), members);
}

@ Override
public void addInvariants() {
    // Adds no invariants beyond the inherited ones.
    super.addInvariants();
}

@Override
public Class<? extends AccordionSectionWidget> getJavaClass() {
    return AccordionSectionWidget.class;
}

@Override
protected AccordionSectionWidget allocate() {
    // Returns a plain AccordionSectionWidget whatever T is.
    return new AccordionSectionWidget();
}

public StringAttributeDefinition getTitleAttributeDefinition() {
    if (TITLE_DEFINITION == null) {
        // Built once. Later calls return the same instance, so the assert below always holds.
        TITLE_DEFINITION = new StringAttributeDefinition(
        TITLE_ATTRIBUTE_NAME, TITLE_ATTRIBUTE_ID, CLASS_DEFINITION,
        null, null, 0, Integer.MAX_VALUE, 0x18A);
    }
    assert AccordionWidgetModule.check(TITLE_DEFINITION != null);
    return TITLE_DEFINITION;
}

public BoolAttributeDefinition getIsExpandedAttributeDefinition() {
    if (IS_EXPANDED_DEFINITION == null) {
        // Built once and reused. The widget's mIsExpanded field itself starts out false.
        IS_EXPANDED_DEFINITION = new BoolAttributeDefinition(
        IS_EXPANDED_ATTRIBUTE_NAME, IS_EXPANDED_ATTRIBUTE_ID, CLASS_DEFINITION,
        false, 0x18A);
    }
    assert AccordionWidgetModule.check(IS_EXPANDED_DEFINITION != null);
    return IS_EXPANDED_DEFINITION;
}

public OneToOneRelationshipDefinition<?extends AccordionStyle> getStyleRelationshipDefinition() {
    if (STYLE_DEFINITION == null) {
        // Ownership.SHARED here is what doSetStyle reads. The style is therefore never given this
        // section as its parent. Changing this to STRONG would make doSetStyle set the parent
        // relationship and call descendantAdded.
        STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(
        STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID,
        CLASS_DEFINITION, AccordionStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 0x18A);
    }
    assert AccordionWidgetModule.check(STYLE_DEFINITION != null);
    return STYLE_DEFINITION;
}

@Override
protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case IS_EXPANDED_ATTRIBUTE_ID: {
            object.mIsExpanded = value;
            break ;
        }

    default : {
            super.initBoolAttributeValue(object, attributeId, value);
        }
    }
}

@Override
public boolean getBoolAttributeValue(final T object, final int attributeId) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case IS_VISIBLE_ATTRIBUTE_ID: {
            return object.isVisible();
        }

    case IS_SHOWN_ATTRIBUTE_ID: {
            return object.isShown();
        }

    case IS_ENABLED_ATTRIBUTE_ID: {
            return object.isEnabled();
        }

    case IS_EXPANDED_ATTRIBUTE_ID: {
            return object.isExpanded();
        }

    default : {
            return super.getBoolAttributeValue(object, attributeId);
        }
    }
}

@Override
public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case IS_VISIBLE_ATTRIBUTE_ID: {
            object.setIsVisible(value);
            break ;
        }

    case IS_ENABLED_ATTRIBUTE_ID: {
            object.setIsEnabled(value);
            break ;
        }

    case IS_EXPANDED_ATTRIBUTE_ID: {
            object.setIsExpanded(value);
            break ;
        }

    default : {
            super.setBoolAttributeValue(object, attributeId, value);
        }
    }
}

@Override
public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case IS_EXPANDED_ATTRIBUTE_ID: {
            object.doSetIsExpanded(value);
            break ;
        }

    default : {
            super.doSetBoolAttributeValue(object, attributeId, value);
        }
    }
}

@Override
public void addBoolAttributeListener(final T object, final int attributeId,
final EventListener<? super ValueChangedEvent<Boolean>>listener) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case IS_VISIBLE_ATTRIBUTE_ID: {
            object.addIsVisibleListener(listener);
            break ;
        }

    case IS_SHOWN_ATTRIBUTE_ID: {
            object.addIsShownListener(listener);
            break ;
        }

    case IS_ENABLED_ATTRIBUTE_ID: {
            object.addIsEnabledListener(listener);
            break ;
        }

    case IS_EXPANDED_ATTRIBUTE_ID: {
            object.addIsExpandedListener(listener);
            break ;
        }

    default : {
            super.addBoolAttributeListener(object, attributeId, listener);
        }
    }
}

@Override
public void removeBoolAttributeListener(final T object, final int attributeId,
final EventListener<? super ValueChangedEvent<Boolean>>listener) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case IS_VISIBLE_ATTRIBUTE_ID: {
            object.removeIsVisibleListener(listener);
            break ;
        }

    case IS_SHOWN_ATTRIBUTE_ID: {
            object.removeIsShownListener(listener);
            break ;
        }

    case IS_ENABLED_ATTRIBUTE_ID: {
            object.removeIsEnabledListener(listener);
            break ;
        }

    case IS_EXPANDED_ATTRIBUTE_ID: {
            object.removeIsExpandedListener(listener);
            break ;
        }

    default : {
            super.removeBoolAttributeListener(object, attributeId, listener);
        }
    }
}

@Override
protected void initStringAttributeValue(final T object, final int attributeId, final String value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case TITLE_ATTRIBUTE_ID: {
            object.mTitle = value;
            break ;
        }

    default : {
            super.initStringAttributeValue(object, attributeId, value);
        }
    }
}

@Override
public String getStringAttributeValue(final T object, final int attributeId) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case TOOLTIP_TEXT_ATTRIBUTE_ID: {
            return object.getTooltipText();
        }

    case TITLE_ATTRIBUTE_ID: {
            return object.getTitle();
        }

    default : {
            return super.getStringAttributeValue(object, attributeId);
        }
    }
}

@Override
public void setStringAttributeValue(final T object, final int attributeId, final String value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case TOOLTIP_TEXT_ATTRIBUTE_ID: {
            object.setTooltipText(value);
            break ;
        }

    case TITLE_ATTRIBUTE_ID: {
            object.setTitle(value);
            break ;
        }

    default : {
            super.setStringAttributeValue(object, attributeId, value);
        }
    }
}

@Override
public void doSetStringAttributeValue(final T object, final int attributeId, final String value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case TITLE_ATTRIBUTE_ID: {
            object.doSetTitle(value);
            break ;
        }

    default : {
            super.doSetStringAttributeValue(object, attributeId, value);
        }
    }
}

@Override
public void addStringAttributeListener(final T object, final int attributeId,
final EventListener<? super ValueChangedEvent<String>>listener) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case TOOLTIP_TEXT_ATTRIBUTE_ID: {
            object.addTooltipTextListener(listener);
            break ;
        }

    case TITLE_ATTRIBUTE_ID: {
            object.addTitleListener(listener);
            break ;
        }

    default : {
            super.addStringAttributeListener(object, attributeId, listener);
        }
    }
}

@Override
public void removeStringAttributeListener(final T object, final int attributeId,
final EventListener<? super ValueChangedEvent<String>>listener) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(attributeId != 0);
    switch (attributeId) {
    case TOOLTIP_TEXT_ATTRIBUTE_ID: {
            object.removeTooltipTextListener(listener);
            break ;
        }

    case TITLE_ATTRIBUTE_ID: {
            object.removeTitleListener(listener);
            break ;
        }

    default : {
            super.removeStringAttributeListener(object, attributeId, listener);
        }
    }
}

@Override
protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(relationshipId != 0);
    switch (relationshipId) {
    case STYLE_RELATIONSHIP_ID: {
            object.mStyle = (AccordionStyle) value;
            break ;
        }

    default : {
            super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }
}

@Override
public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(relationshipId != 0);
    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID: {
            return object.getParentWidget();
        }

    case BACKGROUND_COLOR_RELATIONSHIP_ID: {
            return object.getBackgroundColor();
        }

    case CHILD_WIDGET_RELATIONSHIP_ID: {
            return object.getChildWidget();
        }

    case STYLE_RELATIONSHIP_ID: {
            return object.getStyle();
        }

    default : {
            return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
}

@Override
public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(relationshipId != 0);
    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID: {
            object.setParentWidget((Widget) value);
            return ;
        }

    case BACKGROUND_COLOR_RELATIONSHIP_ID: {
            object.setBackgroundColor((ColorStyle) value);
            return ;
        }

    case CHILD_WIDGET_RELATIONSHIP_ID: {
            object.setChildWidget((Widget) value);
            return ;
        }

    case STYLE_RELATIONSHIP_ID: {
            object.setStyle((AccordionStyle) value);
            return ;
        }

    default : {
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return ;
        }
    }
}

@Override
public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(relationshipId != 0);
    switch (relationshipId) {
    case STYLE_RELATIONSHIP_ID: {
            object.doSetStyle((AccordionStyle) value);
            return ;
        }

    default : {
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return ;
        }
    }
}

@Override
protected void addOneToOneRelationshipListener(final T object, final int relationshipId,
final EventListener<? super ValueChangedEvent<ModelObject>>listener) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(relationshipId != 0);
    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID: {
            object.addParentWidgetListener((EventListener) listener);
            return ;
        }

    case BACKGROUND_COLOR_RELATIONSHIP_ID: {
            object.addBackgroundColorListener((EventListener) listener);
            return ;
        }

    case CHILD_WIDGET_RELATIONSHIP_ID: {
            object.addChildWidgetListener((EventListener) listener);
            return ;
        }

    case STYLE_RELATIONSHIP_ID: {
            object.addStyleListener((EventListener) listener);
            return ;
        }

    default : {
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return ;
        }
    }
}

@Override
protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
final EventListener<? super ValueChangedEvent<ModelObject>>listener) {
    assert AccordionWidgetModule.check(object != null);
    assert AccordionWidgetModule.check(relationshipId != 0);
    switch (relationshipId) {
    case PARENT_WIDGET_RELATIONSHIP_ID: {
            object.removeParentWidgetListener((EventListener) listener);
            return ;
        }

    case BACKGROUND_COLOR_RELATIONSHIP_ID: {
            object.removeBackgroundColorListener((EventListener) listener);
            return ;
        }

    case CHILD_WIDGET_RELATIONSHIP_ID: {
            object.removeChildWidgetListener((EventListener) listener);
            return ;
        }

    case STYLE_RELATIONSHIP_ID: {
            object.removeStyleListener((EventListener) listener);
            return ;
        }

    default : {
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return ;
        }
    }
}

}
