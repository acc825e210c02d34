/*
 * Describes the InlineChooserStyle model type to the reflection layer, with PushButtonStyleClass
 * as its parent, and adds one extra member: a one-to-one "menu_style" relationship to MenuStyle
 * with Ownership.STRONG. A single shared instance, CLASS_DEFINITION, is the definition in use, and
 * subclasses pass their own name and id to the protected constructor. The generic relationship
 * methods take a relationship id and switch on it to reach the typed field, getter, setter or
 * listener method of the object. The four inherited relationships (text style, normal, mouseover
 * and pressed state) are handled here alongside menu style, and any other id is passed to the
 * superclass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * class PushButtonStyle::InlineChooserStyle
 */
public class InlineChooserStyleClass<T extends InlineChooserStyle> extends PushButtonStyleClass<T> {
    public static final String CLASS_NAME = "inline_chooser_style";
    public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;
    public static final int CLASS_ID = 3921;
    
    /**
     * Shared definition built with this class's own name and id through the private constructor
     * below.
     */
    public static final InlineChooserStyleClass<InlineChooserStyle> CLASS_DEFINITION = new InlineChooserStyleClass<InlineChooserStyle>();
    
    private InlineChooserStyleClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected InlineChooserStyleClass(String name, int id) {
        super(name, id);
    }
    
    @Override
    public void initParentClass() {
        // Links this definition to the push button style definition, so inherited members and
        // dispatch come from there.
        setParentClass(PushButtonStyleClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Parent members are added first and the menu style relationship after them, so it follows
        // every inherited member in the list.
        super.doAddMembers(members);
        addMember(getMenuStyleRelationshipDefinition(), members);
    }
    
    @Override
    public void addInvariants() {
        // No invariants are added beyond those of the push button style parent.
        super.addInvariants();
    }
    
    @Override
    public Class<? extends InlineChooserStyle> getJavaClass() {
        return InlineChooserStyle.class;
    }
  
    @Override
    protected InlineChooserStyle allocate() {
        return new InlineChooserStyle();
    }
    
    public static final String MENU_STYLE_RELATIONSHIP_NAME = "menu_style";
    public static final int MENU_STYLE_RELATIONSHIP_ID = 11520;
    
    /**
     * One static cache shared by every instance of this definition, including subclass instances;
     * it stays null until the getter below is first called.
     */
    private static OneToOneRelationshipDefinition<? extends MenuStyle> MENU_STYLE_DEFINITION = null;
    
    public OneToOneRelationshipDefinition<? extends MenuStyle> getMenuStyleRelationshipDefinition() {
        // Built on first request, with this class's shared definition as the source and
        // MenuStyleClass's as the target; later calls return the same object.
        if (MENU_STYLE_DEFINITION == null)  {
            MENU_STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(MENU_STYLE_RELATIONSHIP_NAME, MENU_STYLE_RELATIONSHIP_ID,  CLASS_DEFINITION, MenuStyleClass.CLASS_DEFINITION, Ownership.STRONG, "menu_style", true, 394);
        }
        // The check runs only when assertions are enabled; with them off the getter just returns
        // the cached definition.
        assert WidgetThemeModule.check(MENU_STYLE_DEFINITION != null);
        return MENU_STYLE_DEFINITION;
    }
    
    @Override
    protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        // Preconditions for every dispatch method in this class: a non-null object and a non-zero
        // relationship id.
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Writes the backing field directly instead of calling the setter, so this path skips
        // whatever the setters do; for example, id 11520 stores value in mMenuStyle. A value of
        // the wrong type throws ClassCastException at the cast, while null passes the cast and
        // clears the field.
        switch (relationshipId) {
            case TEXT_STYLE_RELATIONSHIP_ID:
                object.mTextStyle = ((FontStyle)value);
                break;
            case NORMAL_STATE_RELATIONSHIP_ID:
                object.mNormalState = ((ButtonStateStyle)value);
                break;
            case MOUSEOVER_STATE_RELATIONSHIP_ID:
                object.mMouseoverState = ((ButtonStateStyle)value);
                break;
            case PRESSED_STATE_RELATIONSHIP_ID:
                object.mPressedState = ((ButtonStateStyle)value);
                break;
            case MENU_STYLE_RELATIONSHIP_ID:
                object.mMenuStyle = ((MenuStyle)value);
                break;
            default:
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Reads go through the public getters; an id matching none of the five cases is resolved
        // by the superclass.
        switch (relationshipId) {
            case TEXT_STYLE_RELATIONSHIP_ID:
                return object.getTextStyle();
            case NORMAL_STATE_RELATIONSHIP_ID:
                return object.getNormalState();
            case MOUSEOVER_STATE_RELATIONSHIP_ID:
                return object.getMouseoverState();
            case PRESSED_STATE_RELATIONSHIP_ID:
                return object.getPressedState();
            case MENU_STYLE_RELATIONSHIP_ID:
                return object.getMenuStyle();
            default:
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }
    
    @Override
    public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Routes to the public setters, casting value to the type each relationship expects; e.g.
        // id 11520 calls setMenuStyle with a MenuStyle.
        switch (relationshipId) {
            case TEXT_STYLE_RELATIONSHIP_ID:
                object.setTextStyle((FontStyle)value);
                break;
            case NORMAL_STATE_RELATIONSHIP_ID:
                object.setNormalState((ButtonStateStyle)value);
                break;
            case MOUSEOVER_STATE_RELATIONSHIP_ID:
                object.setMouseoverState((ButtonStateStyle)value);
                break;
            case PRESSED_STATE_RELATIONSHIP_ID:
                object.setPressedState((ButtonStateStyle)value);
                break;
            case MENU_STYLE_RELATIONSHIP_ID:
                object.setMenuStyle((MenuStyle)value);
                break;
            default:
                super.setOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }
    
    @Override
    public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Same dispatch as setOneToOneRelationshipValue but into the doSet variants, a separate
        // entry point from the public setters.
        switch (relationshipId) {
            case TEXT_STYLE_RELATIONSHIP_ID:
                object.doSetTextStyle((FontStyle)value);
                break;
            case NORMAL_STATE_RELATIONSHIP_ID:
                object.doSetNormalState((ButtonStateStyle)value);
                break;
            case MOUSEOVER_STATE_RELATIONSHIP_ID:
                object.doSetMouseoverState((ButtonStateStyle)value);
                break;
            case PRESSED_STATE_RELATIONSHIP_ID:
                object.doSetPressedState((ButtonStateStyle)value);
                break;
            case MENU_STYLE_RELATIONSHIP_ID:
                object.doSetMenuStyle((MenuStyle)value);
                break;
            default:
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // The listener is cast to the raw EventListener type to fit the typed add methods, so the
        // compiler does not check its event type.
        switch (relationshipId) {
            case TEXT_STYLE_RELATIONSHIP_ID:
                object.addTextStyleListener((EventListener) listener);
                break;
            case NORMAL_STATE_RELATIONSHIP_ID:
                object.addNormalStateListener((EventListener) listener);
                break;
            case MOUSEOVER_STATE_RELATIONSHIP_ID:
                object.addMouseoverStateListener((EventListener) listener);
                break;
            case PRESSED_STATE_RELATIONSHIP_ID:
                object.addPressedStateListener((EventListener) listener);
                break;
            case MENU_STYLE_RELATIONSHIP_ID:
                object.addMenuStyleListener((EventListener) listener);
                break;
            default:
                super.addOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }
    
    @Override
    protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert WidgetThemeModule.check(object != null);
        assert WidgetThemeModule.check(relationshipId != 0);
        // Mirrors the add method, so a listener has to be removed under the same relationship id
        // it was added with.
        switch (relationshipId) {
            case TEXT_STYLE_RELATIONSHIP_ID:
                object.removeTextStyleListener((EventListener) listener);
                break;
            case NORMAL_STATE_RELATIONSHIP_ID:
                object.removeNormalStateListener((EventListener) listener);
                break;
            case MOUSEOVER_STATE_RELATIONSHIP_ID:
                object.removeMouseoverStateListener((EventListener) listener);
                break;
            case PRESSED_STATE_RELATIONSHIP_ID:
                object.removePressedStateListener((EventListener) listener);
                break;
            case MENU_STYLE_RELATIONSHIP_ID:
                object.removeMenuStyleListener((EventListener) listener);
                break;
            default:
                super.removeOneToOneRelationshipListener(object, relationshipId, listener);
                break;
        }
    }

}
