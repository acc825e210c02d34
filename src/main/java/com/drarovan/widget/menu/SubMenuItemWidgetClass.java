/*
 * Describes the model-reflection metadata for sub-menu item widgets: its name and id, its parent
 * definition, and one extra one-to-one relationship, "sub_menu", that points at a menu widget. The
 * relationship methods all take a relationship id and switch on it, calling the matching typed
 * getter, setter, field or listener method on the widget. Any id not listed is passed to the
 * parent definition. The shared CLASS_DEFINITION instance is also the owner recorded in the
 * sub-menu relationship definition, which is built on first request.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.prefs.shortcuts.KeyboardShortcut;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

public class SubMenuItemWidgetClass< T extends SubMenuItemWidget > extends MenuItemWidgetClass< T > {
    public static final String CLASS_NAME = "sub_menu_item_widget";
    public static final String FULL_CLASS_NAME = "menu_widgets.sub_menu_item_widget";
    public static final int CLASS_ID = 2297;
    /**
     * The single shared definition for plain SubMenuItemWidget objects; widgets and the
     * relationship definition refer back to it.
     */
    public static final SubMenuItemWidgetClass< SubMenuItemWidget > CLASS_DEFINITION = new SubMenuItemWidgetClass<>();
    public static final String SUB_MENU_RELATIONSHIP_NAME = "sub_menu";
    public static final int SUB_MENU_RELATIONSHIP_ID = 8283;
    /**
     * Private, so the only instance of this exact class is CLASS_DEFINITION.
     */
    private SubMenuItemWidgetClass()
    {
        super ( CLASS_NAME, CLASS_ID );
    }

    /**
     * Lets subclass definitions pass their own class name and id while keeping this class's
     * members and dispatch.
     */
    protected SubMenuItemWidgetClass( String name, int id )
    {
        super ( name, id );
    }

    @Override
    public void initParentClass()
    {
        // Links to the menu item definition, so members and invariants from that level are
        // inherited.
        setParentClass( MenuItemWidgetClass.CLASS_DEFINITION );
    }

    @Override
    protected void doAddMembers( List<MemberDefinition> collectedMembers )
    {
        // Parent members are collected first, so the sub-menu relationship comes after all
        // inherited members in the list.
        super.doAddMembers( collectedMembers );

        addMember( getSubMenuRelationshipDefinition(), collectedMembers );
    }

    @Override
    public void addInvariants()
    {
        // Adds no invariants beyond the inherited ones.
        super.addInvariants();

    }

    @Override
    public Class<? extends SubMenuItemWidget> getJavaClass() { return SubMenuItemWidget.class; }

    /**
     * Always builds a plain SubMenuItemWidget, whatever T a subclass definition uses.
     */
    @Override
    protected SubMenuItemWidget allocate() { return new SubMenuItemWidget(); }
    @Override
    public boolean isAbstract() { return false; }

    /**
     * Static, so every definition instance, including subclass ones, shares this one relationship
     * definition once it is built.
     */
    private static OneToOneRelationshipDefinition< ? extends MenuWidget> SUB_MENU_DEFINITION =
    null;
    public OneToOneRelationshipDefinition< ? extends MenuWidget> getSubMenuRelationshipDefinition()
    {
        // Built on the first call and reused on later calls; it targets the menu widget definition
        // with shared ownership, owned by CLASS_DEFINITION.
        if ( SUB_MENU_DEFINITION == null )
        {
            SUB_MENU_DEFINITION  = new OneToOneRelationshipDefinition<>  (
                    SUB_MENU_RELATIONSHIP_NAME, SUB_MENU_RELATIONSHIP_ID,
                    CLASS_DEFINITION, MenuWidgetClass.CLASS_DEFINITION, Ownership.SHARED, "sub_menu", true, 394 );
        }

        // The check sits inside an assert, so it only runs when assertions are enabled.
        assert MenuWidgetsModule.check( SUB_MENU_DEFINITION != null );
        return SUB_MENU_DEFINITION;
    }

    @Override
    protected void initOneToOneRelationshipValue( T _this, int id, ModelObject value ) {
        assert MenuWidgetsModule.check( _this != null );
        assert MenuWidgetsModule.check( id != 0 );
        switch ( id ) {
            case ACTION_RELATIONSHIP_ID: 
            _this.mAction = ( ( Action ) value );
            break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID: 
            _this.mKeyboardShortcut = ( ( KeyboardShortcut ) value );
            break;
            case SUB_MENU_RELATIONSHIP_ID: 
            _this.mSubMenu = ( ( MenuWidget ) value );
            break;
            default: 
            super.initOneToOneRelationshipValue( _this, id, value ) ;
        }
    }

    @Override
    public ModelObject getOneToOneRelationshipValue( T _this, int id )
    {
        assert MenuWidgetsModule.check( _this != null );
        assert MenuWidgetsModule.check( id != 0 );
        switch ( id )
        {
            case ACTION_RELATIONSHIP_ID:  return _this.getAction();
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:  return _this.getKeyboardShortcut();
            case SUB_MENU_RELATIONSHIP_ID:  return _this.getSubMenu();
            case CHILD_WIDGET_RELATIONSHIP_ID:  return _this.getChildWidget();
            case BACKGROUND_COLOR_RELATIONSHIP_ID:  return _this.getBackgroundColor();
            case PARENT_WIDGET_RELATIONSHIP_ID:  return _this.getParentWidget();
            default: return super.getOneToOneRelationshipValue( _this, id );
        }

    }

    @Override
    public void setOneToOneRelationshipValue( T _this, int id, ModelObject value )
    {
        assert MenuWidgetsModule.check( _this != null );
        assert MenuWidgetsModule.check( id != 0 );
        switch ( id )
        {
            case ACTION_RELATIONSHIP_ID:  _this.setAction( ( ( Action ) value ) ); break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:  _this.setKeyboardShortcut( ( ( KeyboardShortcut ) value ) ); break;
            case SUB_MENU_RELATIONSHIP_ID:  _this.setSubMenu( ( ( MenuWidget ) value ) ); break;
            case CHILD_WIDGET_RELATIONSHIP_ID:  _this.setChildWidget( ( ( Widget ) value ) ); break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:  _this.setBackgroundColor( ( ( ColorStyle ) value ) ); break;
            case PARENT_WIDGET_RELATIONSHIP_ID:  _this.setParentWidget( ( ( Widget ) value ) ); break;
            default: super.setOneToOneRelationshipValue( _this, id, value ) ;
        }
    }

    @Override
    public void doSetOneToOneRelationshipValue( T _this, int id, ModelObject value )
    {
        assert MenuWidgetsModule.check( _this != null );
        assert MenuWidgetsModule.check( id != 0 );
        switch ( id )
        {
            case ACTION_RELATIONSHIP_ID:  _this.doSetAction( ( ( Action ) value ) ); break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:  _this.doSetKeyboardShortcut( ( ( KeyboardShortcut ) value ) ); break;
            case SUB_MENU_RELATIONSHIP_ID:  _this.doSetSubMenu( ( ( MenuWidget ) value ) ); break;
            default: super.doSetOneToOneRelationshipValue( _this, id, value ) ;
        }
    }

    @Override
    protected void addOneToOneRelationshipListener( T _this, int id, EventListener< ? super ValueChangedEvent< ModelObject > > listener ) {
        assert MenuWidgetsModule.check( _this != null );
        assert MenuWidgetsModule.check( id != 0 );
        switch ( id )
        {
            case ACTION_RELATIONSHIP_ID:  _this.addActionListener( (EventListener) listener ); break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:  _this.addKeyboardShortcutListener( (EventListener) listener ); break;
            case SUB_MENU_RELATIONSHIP_ID:  _this.addSubMenuListener( (EventListener) listener ); break;
            case CHILD_WIDGET_RELATIONSHIP_ID:  _this.addChildWidgetListener((EventListener) listener ); break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:  _this.addBackgroundColorListener( (EventListener) listener ); break;
            case PARENT_WIDGET_RELATIONSHIP_ID:  _this.addParentWidgetListener( (EventListener) listener ); break;
            default: super.addOneToOneRelationshipListener( _this, id, listener ) ;
        }
    }

    @Override
    protected void removeOneToOneRelationshipListener( T _this, int id,  EventListener< ? super ValueChangedEvent< ModelObject > > listener ) {
        assert MenuWidgetsModule.check( _this != null );
        assert MenuWidgetsModule.check( id != 0 );
        switch ( id )
        {
            case ACTION_RELATIONSHIP_ID:  _this.removeActionListener( (EventListener) listener ); break;
            case KEYBOARD_SHORTCUT_RELATIONSHIP_ID:  _this.removeKeyboardShortcutListener( (EventListener) listener ); break;
            case SUB_MENU_RELATIONSHIP_ID:  _this.removeSubMenuListener( (EventListener) listener ); break;
            case CHILD_WIDGET_RELATIONSHIP_ID:  _this.removeChildWidgetListener((EventListener) listener ); break;
            case BACKGROUND_COLOR_RELATIONSHIP_ID:  _this.removeBackgroundColorListener( (EventListener) listener ); break;
            case PARENT_WIDGET_RELATIONSHIP_ID:  _this.removeParentWidgetListener( (EventListener) listener ); break;
            default: super.removeOneToOneRelationshipListener( _this, id, listener ) ;
        }
    }

}
