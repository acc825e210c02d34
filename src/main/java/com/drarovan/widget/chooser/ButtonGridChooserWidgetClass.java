package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ButtonGroupChooserStyle;
import com.drarovan.widget.theme.ButtonGroupChooserStyleClass;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * Dynamic class definition for the {@link ButtonGridChooserWidget}
 * class. See {@link ButtonGridChooserWidget} for a description of the class. This
 * class introspects the associated model class, and provides access
 * to interesting metadata about the class.
 */
@SuppressWarnings( { "WeakerAccess", "unused" })
public class ButtonGridChooserWidgetClass< T extends ButtonGridChooserWidget >
   extends AbstractButtonChooserWidgetClass< T > {
   // Class identitification.

   /**
    * The name of this class.
    */
   public static final String CLASS_NAME = "button_grid_chooser_widget";

   /**
    * The fully-qualified name of this class.
    */
   public static final String FULL_CLASS_NAME = "chooser_widgets.button_grid_chooser_widget";

   /**
    * The well-known ID of this class.
    */
   public static final int CLASS_ID = 2316;

   /**
    * A pseudo-singleton object for this class. Clients should use this
    * object as an identifier for this class (e.g. for scalar type
    * requests), rather than creating new instances of it.
    */
   public static final ButtonGridChooserWidgetClass< ButtonGridChooserWidget >
      CLASS_DEFINITION = new ButtonGridChooserWidgetClass< >();

   // Relationship definitions for this class.

   /**
    * The name of the style one-to-one relationship.
    */
   public static final String STYLE_RELATIONSHIP_NAME = "style";

   /**
    * The well-known ID of the style one-to-one relationship.
    */
   public static final int STYLE_RELATIONSHIP_ID = 8302;

   // Types and classes, for internal use.

   private static OneToOneRelationshipDefinition< ? extends ButtonGroupChooserStyle> STYLE_DEFINITION =
           null;

   // Methods.

   private ButtonGridChooserWidgetClass() {
      // Only CLASS_DEFINITION uses this name and ID pair; subclasses pass their own through the
      // protected constructor.
      super(ButtonGridChooserWidgetClass.CLASS_NAME, ButtonGridChooserWidgetClass.CLASS_ID);
   }

   protected ButtonGridChooserWidgetClass(final String className, final int classId) {
      super(className, classId);
   }

   @SuppressWarnings("RedundantCast")
   @Override
   public void initParentClass() {
      // The parent definition set here must be the definition of the Java superclass.
      this.setParentClass((AbstractButtonChooserWidgetClass)
                          AbstractButtonChooserWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List< MemberDefinition > members) {
      // Inherited members are added first, then the style relationship, the only member this class
      // adds.
      super.doAddMembers(members);
      this.addMember(this.getStyleRelationshipDefinition(), members);
   }

   @Override
   public void addInvariants() {
      super.addInvariants();
   }

   /**
    * Returns the Java class object denoting the Java class
    * implementing the Ramona class associated with this reflection
    * class. In the case of {@link ButtonGridChooserWidgetClass}, that
    * class is {@link ButtonGridChooserWidget}.
    * @return The Java class associated with this class.
    */
   @Override
   public Class< ? extends ButtonGridChooserWidget > getJavaClass() {
      return ButtonGridChooserWidget.class;
   }

   @Override
   protected ButtonGridChooserWidget allocate() {
      // allocate() returns a bare instance with no init step run. newInstance() goes through
      // create() for a fully initialised one.
      return new ButtonGridChooserWidget();
   }

   /**
    * Does the Java class implementing the Ramona class associated
    * with this reflection class provide a public default constructor?
    * @return true if the Java class declares a public
    * default constructor, else false.
    */
   @Override
   public boolean
    hasDefaultConstructor() {
      return true;
   }

   @Override
   public ButtonGridChooserWidget
    newInstance() {
      return ButtonGridChooserWidget.create();
   }

   /**
    * Does this reflection correspond to an abstract class?
    * @return true if this reflection
    * corresponds to an abstract class, else false.
    */
   @Override
   public boolean
    isAbstract() {
      return false;
   }

   /**
    * Retrieves the style relationship definition for {@link ButtonGridChooserWidget}.
    * @return The relationship definition for the style relationship,
    * as a OneToOneRelationshipDefinition.
    */
   public OneToOneRelationshipDefinition< ? extends ButtonGroupChooserStyle>
    getStyleRelationshipDefinition() {
      // The definition is built on first use and cached in the static field. It refers to
      // CLASS_DEFINITION, which must therefore already be assigned.
      if (ButtonGridChooserWidgetClass.STYLE_DEFINITION == null) {
         ButtonGridChooserWidgetClass.STYLE_DEFINITION =
              new OneToOneRelationshipDefinition< ButtonGroupChooserStyle> (
              ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_NAME,
              ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_ID,
              ButtonGridChooserWidgetClass.CLASS_DEFINITION,
              ButtonGroupChooserStyleClass.CLASS_DEFINITION,
              Ownership.SHARED,
              "style", true, 394);
      }

      assert ChooserWidgetsModule.check(ButtonGridChooserWidgetClass.STYLE_DEFINITION !=
              null);
      return ButtonGridChooserWidgetClass.STYLE_DEFINITION;
   }

   // ------------------------------------------------------------------------
   // Polymorphic relationship manager methods.
   // ------------------------------------------------------------------------

   @Override
   protected void initOneToOneRelationshipValue(
      final T object,
      final int relationshipId, final ModelObject value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      // Relationship IDs not handled here fall through to the superclass.
      switch (relationshipId) {
      case ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_ID:
         //noinspection RedundantCast
         object.mStyle = (ButtonGroupChooserStyle)
                         value;
         break;
      case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
         //noinspection RedundantCast
         object.mOverriddenOnColor = (ColorStyle)
                                     value;
         break;
      default:
         super.initOneToOneRelationshipValue(object, relationshipId, value);
         break;
      }
   }

   @Override
   public ModelObject getOneToOneRelationshipValue(
      final T object, final int relationshipId) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      // Values are read through the public getters, so the style getter's thread assertion
      // applies.
      switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         return object.getBackgroundColor();
      case ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_ID:
         return object.getStyle();
      case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
         return object.getOverriddenOnColor();
      default:
         return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }

   @Override
   public void setOneToOneRelationshipValue(
      final T object, final int relationshipId,
      final ModelObject value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      // Values go through the public setters, so the type and thread assertions run before the
      // change logic.
      switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.setParentWidget((Widget) value);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.setBackgroundColor((ColorStyle)
                                   value);
         break;
      case ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_ID:
         object.setStyle((ButtonGroupChooserStyle)
                           value);
         break;
      case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
         object.setOverriddenOnColor((ColorStyle)
                                     value);
         break;
      default:
         super.setOneToOneRelationshipValue(object, relationshipId, value);
         break;
      }
   }

   @Override
   public void doSetOneToOneRelationshipValue(
      final T object,
      final int relationshipId, final ModelObject value) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      // This goes straight to doSetStyle(), past setStyle()'s assertions, but still runs the
      // change, hook and listener logic.
      switch (relationshipId) {
      case ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_ID:
         //noinspection RedundantCast
         object.doSetStyle((ButtonGroupChooserStyle)
                           value);
         break;
      case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
         //noinspection RedundantCast
         object.doSetOverriddenOnColor((ColorStyle)
                                       value);
         break;
      default:
         super.doSetOneToOneRelationshipValue(object, relationshipId, value);
         break;
      }
   }

   @Override
   protected void addOneToOneRelationshipListener(
      final T object, final int relationshipId,
      final EventListener< ? super ValueChangedEvent< ModelObject > > listener) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      // Listener registration is forwarded to the per-object add method for the given
      // relationship.
      switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.addParentWidgetListener((EventListener) listener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.addBackgroundColorListener((EventListener) listener);
         break;
      case ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_ID:
         object.addStyleListener((EventListener) listener);
         break;
      case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
         object.addOverriddenOnColorListener((EventListener) listener);
         break;
      default:
         super.addOneToOneRelationshipListener(object, relationshipId, listener);
         break;
      }
   }

   @Override
   protected void removeOneToOneRelationshipListener(
      final T object,
      final int relationshipId,
      final EventListener< ? super ValueChangedEvent< ModelObject > > listener) {
      assert ChooserWidgetsModule.check(object != null);
      assert ChooserWidgetsModule.check(relationshipId != 0);
      // Removal mirrors registration; the style case also drops the map entry once no listeners
      // remain.
      switch (relationshipId) {
      case PARENT_WIDGET_RELATIONSHIP_ID:
         object.removeParentWidgetListener((EventListener) listener);
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.removeBackgroundColorListener((EventListener) listener);
         break;
      case ButtonGridChooserWidgetClass.STYLE_RELATIONSHIP_ID:
         object.removeStyleListener((EventListener) listener);
         break;
      case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
         object.removeOverriddenOnColorListener((EventListener) listener);
         break;
      default:
         super.removeOneToOneRelationshipListener(object, relationshipId, listener);
         break;
      }
   }
}
