/*
 * Reflective definition for the keyboard shortcut widget, reached through the singleton
 * CLASS_DEFINITION. It names its parent class, allocates instances and registers three one-to-one
 * relationships: keyboard shortcut, font style and text color. Their definitions are built lazily
 * into static fields. Generic model code refers to a relationship by numeric id, and each switch
 * here maps that id to the widget's field, getter, setter or listener method, passing any other id
 * to CellWidgetClass.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcut;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcutClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleClass;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.FontStyleClass;

import java.util.List;

public class KeyboardShortcutWidgetClass<T extends KeyboardShortcutWidget> extends CellWidgetClass<T>
{
    public static final String CLASS_NAME = "keyboard_shortcut_widget";
    public static final String FULL_CLASS_NAME = "base_widgets.keyboard_shortcut_widget";
    public static final int CLASS_ID = 2086;
    /**
     * The single definition returned by KeyboardShortcutWidgetBase.getDefinition, built during
     * class initialization with the private constructor.
     */
    public static final KeyboardShortcutWidgetClass<KeyboardShortcutWidget> CLASS_DEFINITION = new KeyboardShortcutWidgetClass<KeyboardShortcutWidget>();
    public static final String KEYBOARD_SHORTCUT_RELATIONSHIP_NAME = "keyboard_shortcut";
    /**
     * These ids share switch statements with the inherited relationship ids, so two equal values
     * would be duplicate case labels and would not compile.
     */
    public static final int KEYBOARD_SHORTCUT_RELATIONSHIP_ID = 7608;
    public static final String FONT_STYLE_RELATIONSHIP_NAME = "font_style";
    public static final int FONT_STYLE_RELATIONSHIP_ID = 7609;
    public static final String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
    public static final int TEXT_COLOR_RELATIONSHIP_ID = 7610;

    @Override
    public void initParentClass()
    {
        // Makes CellWidgetClass's definition the parent in the model's class hierarchy.
        setParentClass(
            CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members)
    {
        // Inherited members are added first, then the three relationships in the order shown.
        super.doAddMembers(members);

        addMember(
            getKeyboardShortcutRelationshipDefinition(),
            members);
        addMember(
            getFontStyleRelationshipDefinition(),
            members);
        addMember(
            getTextColorRelationshipDefinition(),
            members);
    }

    @Override
    public void addInvariants()
    {
        // Adds no invariants beyond the inherited ones.
        super.addInvariants();
    }

    @Override
    public Class<? extends KeyboardShortcutWidget> getJavaClass()
    {
        return KeyboardShortcutWidget.class;
    }

    @Override
    protected KeyboardShortcutWidget allocate()
    {
        // Factory for new instances; the result is the concrete KeyboardShortcutWidget.
        return new KeyboardShortcutWidget();
    }

    /**
     * Built on the first call and cached in a static field, so every later call returns the same
     * object. The relationship is SHARED, and its remaining arguments are passed as they stand.
     */
    public OneToOneRelationshipDefinition<? extends KeyboardShortcut> getKeyboardShortcutRelationshipDefinition()
    {
        if (KEYBOARD_SHORTCUT_DEFINITION == null) {
            KEYBOARD_SHORTCUT_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    KEYBOARD_SHORTCUT_RELATIONSHIP_NAME,
                    KEYBOARD_SHORTCUT_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    KeyboardShortcutClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "keyboard_shortcut",
                    false,
                    257
                );
        }

        assert BaseWidgetsModule.check(KEYBOARD_SHORTCUT_DEFINITION != null);

        return KEYBOARD_SHORTCUT_DEFINITION;
    }

    /**
     * Same lazy pattern; KeyboardShortcutWidgetBase reads this definition's ownership, and SHARED
     * means a font style set on the widget is not parented to it.
     */
    public OneToOneRelationshipDefinition<? extends FontStyle> getFontStyleRelationshipDefinition()
    {
        if (FONT_STYLE_DEFINITION == null) {
            FONT_STYLE_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    FONT_STYLE_RELATIONSHIP_NAME,
                    FONT_STYLE_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    FontStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "font_style",
                    true,
                    394
                );
        }

        assert BaseWidgetsModule.check(FONT_STYLE_DEFINITION != null);

        return FONT_STYLE_DEFINITION;
    }

    /**
     * Same lazy pattern for text color; SHARED ownership likewise means the color is not parented
     * to the widget.
     */
    public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition()
    {
        if (TEXT_COLOR_DEFINITION == null) {
            TEXT_COLOR_DEFINITION =
                new OneToOneRelationshipDefinition<>(
                    TEXT_COLOR_RELATIONSHIP_NAME,
                    TEXT_COLOR_RELATIONSHIP_ID,
                    CLASS_DEFINITION,
                    ColorStyleClass.CLASS_DEFINITION,
                    Ownership.SHARED,
                    "text_color",
                    true,
                    394
                );
        }

        assert BaseWidgetsModule.check(TEXT_COLOR_DEFINITION != null);

        return TEXT_COLOR_DEFINITION;
    }

    /**
     * Private, so only CLASS_DEFINITION is built with the keyboard shortcut widget's own name and
     * id.
     */
    private KeyboardShortcutWidgetClass()
    {
        super(
            CLASS_NAME,
            CLASS_ID);
    }

    /**
     * For subclass definitions, which supply their own class name and id.
     */
    protected KeyboardShortcutWidgetClass(String className, int classId)
    {
        super(
            className,
            classId);
    }

    /**
     * Writes the field for the given id directly, so no setter, change hook, parenting or listener
     * runs. Direct field access works because this class shares its package with the widget
     * classes.
     */
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        // Id zero is rejected, so it never names a relationship.
        assert BaseWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
          // The cases also cover the parent widget, background color and child widget
          // relationships, which this class does not declare.
          case PARENT_WIDGET_RELATIONSHIP_ID:
            object.mParentWidget = (Widget) value;

            break;
          case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.mBackgroundColor = (ColorStyle) value;

            break;
          case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
            object.mKeyboardShortcut = (KeyboardShortcut) value;

            break;
          case FONT_STYLE_RELATIONSHIP_ID:
            object.mFontStyle = (FontStyle) value;

            break;
          case TEXT_COLOR_RELATIONSHIP_ID:
            object.mTextColor = (ColorStyle) value;

            break;
          case CHILD_WIDGET_RELATIONSHIP_ID:
            object.mChildWidget = (Widget) value;

            break;
          default:
            // Ids without a case here are passed up the definition chain.
            super.initOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Reads through the public getters; any relationship may yield null when it is unset.
     */
    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        ModelObject _returnValue;

        switch (relationshipId) {
          case PARENT_WIDGET_RELATIONSHIP_ID:
            _returnValue = object.getParentWidget();

            break;
          case BACKGROUND_COLOR_RELATIONSHIP_ID:
            _returnValue = object.getBackgroundColor();

            break;
          case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:
            _returnValue = object.getKeyboardShortcut();

            break;
          case FONT_STYLE_RELATIONSHIP_ID:
            _returnValue = object.getFontStyle();

            break;
          case TEXT_COLOR_RELATIONSHIP_ID:
            _returnValue = object.getTextColor();

            break;
          case CHILD_WIDGET_RELATIONSHIP_ID:
            _returnValue = object.getChildWidget();

            break;
          default:
            _returnValue = super.getOneToOneRelationshipValue(object, relationshipId);
        }

        return _returnValue;
    }

    /**
     * Goes through the public setters, which assert thread and type before handing off to the
     * doSet methods that notify listeners.
     */
    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
          case PARENT_WIDGET_RELATIONSHIP_ID:
            object.setParentWidget(
                (Widget) value);

            break;
          case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.setBackgroundColor(
                (ColorStyle) value);

            break;
          case FONT_STYLE_RELATIONSHIP_ID:
            object.setFontStyle(
                (FontStyle) value);

            break;
          case TEXT_COLOR_RELATIONSHIP_ID:
            object.setTextColor(
                (ColorStyle) value);

            break;
          case CHILD_WIDGET_RELATIONSHIP_ID:
            object.setChildWidget(
                (Widget) value);

            break;
          default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Calls the protected doSet methods directly, skipping the public setters' assertions; for
     * font style and text color the value is still compared, stored and announced.
     */
    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
          case PARENT_WIDGET_RELATIONSHIP_ID:
            object.doSetParentWidget(
                (Widget) value);

            break;
          case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.doSetBackgroundColor(
                (ColorStyle) value);

            break;
          case FONT_STYLE_RELATIONSHIP_ID:
            object.doSetFontStyle(
                (FontStyle) value);

            break;
          case TEXT_COLOR_RELATIONSHIP_ID:
            object.doSetTextColor(
                (ColorStyle) value);

            break;
          case CHILD_WIDGET_RELATIONSHIP_ID:
            object.doSetChildWidget(
                (Widget) value);

            break;
          default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * Routes a generic model listener to the matching per-relationship add method; the raw cast
     * bridges the ModelObject event type to each relationship's own value type.
     */
    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
          case PARENT_WIDGET_RELATIONSHIP_ID:
            object.addParentWidgetListener(
                (EventListener) listener);

            break;
          case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.addBackgroundColorListener(
                (EventListener) listener);

            break;
          case FONT_STYLE_RELATIONSHIP_ID:
            object.addFontStyleListener(
                (EventListener) listener);

            break;
          case TEXT_COLOR_RELATIONSHIP_ID:
            object.addTextColorListener(
                (EventListener) listener);

            break;
          case CHILD_WIDGET_RELATIONSHIP_ID:
            object.addChildWidgetListener(
                (EventListener) listener);

            break;
          default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    /**
     * Mirrors the add routing, so a listener is removed from the same per-relationship list its id
     * selected when it was added.
     */
    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener)
    {
        assert BaseWidgetsModule.check(object != null);
        assert BaseWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {
          case PARENT_WIDGET_RELATIONSHIP_ID:
            object.removeParentWidgetListener(
                (EventListener) listener);

            break;
          case BACKGROUND_COLOR_RELATIONSHIP_ID:
            object.removeBackgroundColorListener(
                (EventListener) listener);

            break;
          case FONT_STYLE_RELATIONSHIP_ID:
            object.removeFontStyleListener(
                (EventListener) listener);

            break;
          case TEXT_COLOR_RELATIONSHIP_ID:
            object.removeTextColorListener(
                (EventListener) listener);

            break;
          case CHILD_WIDGET_RELATIONSHIP_ID:
            object.removeChildWidgetListener(
                (EventListener) listener);

            break;
          default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
        }
    }

    /**
     * These null initializers run after CLASS_DEFINITION is constructed during class
     * initialization, so a definition built during that construction would be reset and built
     * again on the next getter call.
     */
    private static OneToOneRelationshipDefinition<? extends KeyboardShortcut> KEYBOARD_SHORTCUT_DEFINITION = null;
    private static OneToOneRelationshipDefinition<? extends FontStyle> FONT_STYLE_DEFINITION = null;
    private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;
}
