/*
 * Describes the model class of a style list widget to the reflection layer: its name and ids, its
 * parent class, its two one-to-one relationships (selected_style to a Style and theme_to_edit to a
 * Styles), and how to create instances. Generic accessors take a relationship id, switch on it,
 * and route the call to the widget's fields, getters, setters or listener methods. Any id not
 * matched here goes to CellWidgetClass, so inherited relationships keep working. The relationship
 * definitions are built on first request and shared through static fields, and doAddMembers
 * registers them as members of the class.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.Style;
import com.drarovan.widget.theme.StyleClass;
import com.drarovan.widget.theme.Styles;
import com.drarovan.widget.theme.StylesClass;

import java.util.List;

/**
 * The type parameter lets definitions for subclasses of StyleListWidget reuse this dispatch, while
 * the shared CLASS_DEFINITION is bound to StyleListWidget itself.
 */
public class StyleListWidgetClass<T extends StyleListWidget> extends CellWidgetClass<T> {
   public static final String CLASS_NAME = "style_list_widget";
   public static final String FULL_CLASS_NAME = "widget_theme_editor.style_list_widget";
   public static final int CLASS_ID = 2384;
   /**
    * The unique class defintion object.
    * <p>Use it for {@link ModelObject#getDefinition()}, {@link ModelObjectFactory#create(ClassDefinition)} and {@link Repository#add(ModelObject)}</p>
    */
   public static final StyleListWidgetClass<StyleListWidget> CLASS_DEFINITION = new StyleListWidgetClass<StyleListWidget>();
   public static final String SELECTED_STYLE_RELATIONSHIP_NAME = "selected_style";
   public static final int SELECTED_STYLE_RELATIONSHIP_ID = 8465;
   /**
    * Null until getSelectedStyleRelationshipDefinition first runs, which creates and caches it, so
    * read it only through that getter.
    */
   private static OneToOneRelationshipDefinition<? extends Style> SELECTED_STYLE_DEFINITION = null;
   public static final String THEME_TO_EDIT_RELATIONSHIP_NAME = "theme_to_edit";
   public static final int THEME_TO_EDIT_RELATIONSHIP_ID = 8466;
   /**
    * Same lazy pattern as SELECTED_STYLE_DEFINITION, filled in by
    * getThemeToEditRelationshipDefinition.
    */
   private static OneToOneRelationshipDefinition<? extends Styles> THEME_TO_EDIT_DEFINITION = null;

   /**
    * Use {@link #CLASS_DEFINITION} instead..
    * <p>Constructor to enforce the singleton pattern.</p>
    */
   private StyleListWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets a derived class definition pass its own name and id while keeping this class's members
    * and dispatch.
    */
   protected StyleListWidgetClass(String classAsString, int uniqueId) {
      super(classAsString, uniqueId);
   }

   /**
    * Override this in the derived class to specify 'extends  ...'
    */
   public void initParentClass() {
      this.setParentClass(CellWidgetClass.CLASS_DEFINITION);
   }

   /**
    * The superclass runs first, so inherited members come before this class's two relationships;
    * each is fetched through its getter, which also builds it on first use.
    */
   protected void doAddMembers(List<MemberDefinition> members) {
      super.doAddMembers(members);
      this.addMember(this.getSelectedStyleRelationshipDefinition(), members);
      this.addMember(this.getThemeToEditRelationshipDefinition(), members);
   }

   public void addInvariants() {
      super.addInvariants();
   }

   /**
    * Tells {@link ObjectManager} what java class to use to implement objects of this class.
    */
   public Class<? extends StyleListWidget> getJavaClass() {
      return StyleListWidget.class;
   }

   /**
    * Creates the instance through the no-argument constructor; getJavaClass must name the same
    * class so the two agree.
    */
   protected StyleListWidget allocate() {
      return new StyleListWidget();
   }

   public OneToOneRelationshipDefinition<? extends Style> getSelectedStyleRelationshipDefinition() {
      if(SELECTED_STYLE_DEFINITION == null) {
         // Created only on the first call; later calls return the cached object, so every caller
         // gets the same instance. Both endpoints are class definitions, this one and StyleClass,
         // and the relationship is declared with Ownership.SHARED.
         SELECTED_STYLE_DEFINITION = new OneToOneRelationshipDefinition(SELECTED_STYLE_RELATIONSHIP_NAME, SELECTED_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, StyleClass.CLASS_DEFINITION, Ownership.SHARED, "selected_style", true, 394);
      }

      assert WidgetThemeEditorModule.check(SELECTED_STYLE_DEFINITION != null);

      return SELECTED_STYLE_DEFINITION;
   }

   public OneToOneRelationshipDefinition<? extends Styles> getThemeToEditRelationshipDefinition() {
      if(THEME_TO_EDIT_DEFINITION == null) {
         // Points at StylesClass, also with SHARED ownership; its boolean and final number differ
         // from the selected_style definition.
         THEME_TO_EDIT_DEFINITION = new OneToOneRelationshipDefinition(THEME_TO_EDIT_RELATIONSHIP_NAME, THEME_TO_EDIT_RELATIONSHIP_ID, CLASS_DEFINITION, StylesClass.CLASS_DEFINITION, Ownership.SHARED, "theme_to_edit", false, 257);
      }

      assert WidgetThemeEditorModule.check(THEME_TO_EDIT_DEFINITION != null);

      return THEME_TO_EDIT_DEFINITION;
   }

   /**
    * Writes the storage fields directly instead of calling setters. A value of the wrong type
    * fails at the cast with ClassCastException, and null is stored as is.
    */
   protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      // For example, relationshipId 8465 stores into mSelectedStyle, while an inherited id such as
      // PARENT_WIDGET_RELATIONSHIP_ID falls to default and the superclass handles it.
      switch(relationshipId) {
      case SELECTED_STYLE_RELATIONSHIP_ID:
         object.mSelectedStyle = (Style)value;
         break;
      case THEME_TO_EDIT_RELATIONSHIP_ID:
         object.mThemeToEdit = (Styles)value;
         break;
      default:
         super.initOneToOneRelationshipValue(object, relationshipId, value);
      }

   }

   /**
    * The inherited parent widget, background colour and child widget are answered here from the
    * widget's own getters. Any other unmatched id goes to the superclass.
    */
   public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      // theme_to_edit is read through getThemeToEdit, so whatever that getter returns on the
      // widget is what the framework sees.
      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         return object.getBackgroundColor();
      case CHILD_WIDGET_RELATIONSHIP_ID:
         return object.getChildWidget();
      case SELECTED_STYLE_RELATIONSHIP_ID:
         return object.getSelectedStyle();
      case THEME_TO_EDIT_RELATIONSHIP_ID:
         return object.getThemeToEdit();
      default:
         return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }

   /**
    * Routes a change through the widget's setters. The ids handled here are parent widget,
    * background colour, child widget and selected_style; every other id goes to the superclass.
    */
   public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.setParentWidget((Widget)value);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.setBackgroundColor((ColorStyle)value);
         break;
      case CHILD_WIDGET_RELATIONSHIP_ID:
         object.setChildWidget((Widget)value);
         break;
      case SELECTED_STYLE_RELATIONSHIP_ID:
         object.setSelectedStyle((Style)value);
         break;
      default:
         super.setOneToOneRelationshipValue(object, relationshipId, value);
      }

   }

   /**
    * Only selected_style is dispatched to the widget's doSet method here; other ids go to the
    * superclass.
    */
   public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      switch(relationshipId) {
      case SELECTED_STYLE_RELATIONSHIP_ID:
         object.doSetSelectedStyle((Style)value);
         break;
      default:
         super.doSetOneToOneRelationshipValue(object, relationshipId, value);
      }

   }

   /**
    * The listener is cast to the raw EventListener type so one generic parameter can be passed to
    * each relationship's own typed add method. The cast is unchecked, so the listener must accept
    * that relationship's event type.
    */
   protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.addParentWidgetListener((EventListener) listener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.addBackgroundColorListener((EventListener) listener);
         break;
      case CHILD_WIDGET_RELATIONSHIP_ID:
         object.addChildWidgetListener((EventListener) listener);
         break;
      case SELECTED_STYLE_RELATIONSHIP_ID:
         object.addSelectedStyleListener((EventListener) listener);
         break;
      default:
         super.addOneToOneRelationshipListener(object, relationshipId, listener);
      }

   }

   /**
    * Mirrors addOneToOneRelationshipListener id by id, so a listener added for an id is removed
    * through the matching widget method.
    */
   protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert WidgetThemeEditorModule.check(object != null);

      assert WidgetThemeEditorModule.check(relationshipId != 0);

      switch(relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.removeParentWidgetListener((EventListener) listener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.removeBackgroundColorListener((EventListener) listener);
         break;
      case CHILD_WIDGET_RELATIONSHIP_ID:
         object.removeChildWidgetListener((EventListener) listener);
         break;
      case SELECTED_STYLE_RELATIONSHIP_ID:
         object.removeSelectedStyleListener((EventListener) listener);
         break;
      default:
         super.removeOneToOneRelationshipListener(object, relationshipId, listener);
      }

   }
}
