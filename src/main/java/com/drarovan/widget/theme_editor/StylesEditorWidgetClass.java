/*
 * Describes the styles editor widget's model class to the reflection layer: its name and ids,
 * CellWidgetClass as its parent, and one one-to-one relationship, styles_to_edit, to a Styles
 * object. The relationship definition is built on first request and cached in a static field, and
 * doAddMembers registers it after the inherited members. The id-based accessors store or read the
 * styles_to_edit value and pass any other id to the superclass.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.theme.Styles;
import com.drarovan.widget.theme.StylesClass;

import java.util.List;

public class StylesEditorWidgetClass<T extends StylesEditorWidget> extends CellWidgetClass<T> {
   public static final String CLASS_NAME = "styles_editor_widget";
   public static final String FULL_CLASS_NAME = "widget_theme_editor.styles_editor_widget";
   public static final int CLASS_ID = 2388;
   /**
    * The unique class defintion object.
    * <p>Use it for {@link ModelObject#getDefinition()}, {@link ModelObjectFactory#create(ClassDefinition)} and {@link Repository#add(ModelObject)}</p>
    */
   public static final StylesEditorWidgetClass<StylesEditorWidget> CLASS_DEFINITION = new StylesEditorWidgetClass<StylesEditorWidget>();
   public static final String STYLES_TO_EDIT_RELATIONSHIP_NAME = "styles_to_edit";
   public static final int STYLES_TO_EDIT_RELATIONSHIP_ID = 8468;
   /**
    * Null until getStylesToEditRelationshipDefinition first runs, so read it through that getter.
    */
   private static OneToOneRelationshipDefinition<? extends Styles> STYLES_TO_EDIT_DEFINITION = null;

   /**
    * Use {@link #CLASS_DEFINITION} instead..
    * <p>Constructor to enforce the singleton pattern.</p>
    */
   private StylesEditorWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets a derived class definition supply its own name and id.
    */
   protected StylesEditorWidgetClass(String classAsString, int uniqueId) {
      super(classAsString, uniqueId);
   }

   /**
    * Override this in the derived class to specify 'extends  ...'
    */
   public void initParentClass() {
      this.setParentClass(CellWidgetClass.CLASS_DEFINITION);
   }

   protected void doAddMembers(List<MemberDefinition> members) {
      super.doAddMembers(members);
      this.addMember(this.getStylesToEditRelationshipDefinition(), members);
   }

   public void addInvariants() {
      super.addInvariants();
   }

   /**
    * Tells {@link ObjectManager} what java class to use to implement objects of this class.
    */
   public Class<? extends StylesEditorWidget> getJavaClass() {
      return StylesEditorWidget.class;
   }

   /**
    * Must create the same class that getJavaClass names.
    */
   protected StylesEditorWidget allocate() {
      return new StylesEditorWidget();
   }

   public OneToOneRelationshipDefinition<? extends Styles> getStylesToEditRelationshipDefinition() {
      if(STYLES_TO_EDIT_DEFINITION == null) {
         // Declared with SHARED ownership toward StylesClass; it is created once, and every later
         // caller gets this cached instance.
         STYLES_TO_EDIT_DEFINITION = new OneToOneRelationshipDefinition(STYLES_TO_EDIT_RELATIONSHIP_NAME, STYLES_TO_EDIT_RELATIONSHIP_ID, CLASS_DEFINITION, StylesClass.CLASS_DEFINITION, Ownership.SHARED, "styles_to_edit", false, 257);
      }

      assert WidgetThemeEditorModule.check(STYLES_TO_EDIT_DEFINITION != null);

      return STYLES_TO_EDIT_DEFINITION;
   }

   /**
    * Stores the value straight into mStylesToEdit without a setter. A value that is not a Styles
    * fails the cast with ClassCastException, and null is stored as is.
    */
   protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      switch(relationshipId) {
      case STYLES_TO_EDIT_RELATIONSHIP_ID:
         object.mStylesToEdit = (Styles)value;
         break;
      default:
         super.initOneToOneRelationshipValue(object, relationshipId, value);
      }

   }

   /**
    * The inherited parent widget, background colour and child widget are answered from the
    * widget's own getters. Unmatched ids go to the superclass.
    */
   public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      // For example, id 8468 returns getStylesToEdit(), while any id not listed falls through to
      // the superclass.
      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         return object.getBackgroundColor();
      case CHILD_WIDGET_RELATIONSHIP_ID:
         return object.getChildWidget();
      case STYLES_TO_EDIT_RELATIONSHIP_ID:
         return object.getStylesToEdit();
      default:
         return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }
}
