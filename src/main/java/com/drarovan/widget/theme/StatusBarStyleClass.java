/*
 * Describes the status_bar_style model class to the reflection layer: it names the class,
 * allocates StatusBarStyle instances and declares four shared one-to-one relationships, to font,
 * text-color, background-color and progress-bar styles. Each relationship definition is built
 * lazily by its getter and cached in a static field, and doAddMembers registers them after the
 * parent's members. Generic init, get, set and listener calls arrive with a relationship id and
 * are switched onto the matching typed field or accessor of StatusBarStyle. Any other id falls
 * through to ObjectClassDefinition.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

public class StatusBarStyleClass<T extends StatusBarStyle> extends ObjectClassDefinition<T> {

   /**
    * Used only to build CLASS_DEFINITION, so the class's own name and id are bound to that single
    * instance.
    */
   private StatusBarStyleClass () {
      super (CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets a subclass definition reuse the relationship dispatch below for a subtype of
    * StatusBarStyle under its own name and id.
    */
   protected StatusBarStyleClass (final String name, final int id) {
      super (name, id);
   }

   public void initParentClass () {
      // The parent is the core module's generic object class, looked up through getModel() at call
      // time, so the model must already be reachable when this runs.
      setParentClass (getModel ().getCoreModuleDefinition ().getObjectClassDefinition ());
   }

   protected void doAddMembers (final List<MemberDefinition> members) {
      // Parent members go in first and the four relationships follow in this order, which fixes
      // their order in members.
      super.doAddMembers (members);
      addMember (getFontStyleRelationshipDefinition (), members);
      addMember (getTextColorRelationshipDefinition (), members);
      addMember (getBackgroundColorRelationshipDefinition (), members);
      addMember (getProgressBarStyleRelationshipDefinition (), members);
   }

   public void addInvariants () {
      super.addInvariants ();
   }

   public Class<? extends StatusBarStyle> getJavaClass () {
      return StatusBarStyle.class;
   }

   /**
    * Returns a fresh StatusBarStyle; isAbstract below reports false, matching that this class can
    * create instances.
    */
   protected StatusBarStyle allocate () {
      return new StatusBarStyle ();
   }

   public boolean isAbstract () {
      return false;
   }

   public final static String CLASS_NAME = "status_bar_style";
   public final static String FULL_CLASS_NAME = "widget_theme.status_bar_style";
   public final static int CLASS_ID = 2207;
   public final static StatusBarStyleClass<StatusBarStyle> CLASS_DEFINITION = new StatusBarStyleClass<StatusBarStyle> ();
   
   public final static String FONT_STYLE_RELATIONSHIP_NAME = "font_style";
   public final static int FONT_STYLE_RELATIONSHIP_ID = 7960;
   
   /**
    * Static initialisers run in textual order, so this null assignment runs after CLASS_DEFINITION
    * is constructed; a definition cached during that construction would be reset here and built
    * again by the next getter call.
    */
   private static OneToOneRelationshipDefinition<? extends FontStyle> FONT_STYLE_DEFINITION = null;
   
   /**
    * Builds the font_style definition on the first call and returns the same cached object
    * afterwards; the cache is static, so every StatusBarStyleClass instance, subclass definitions
    * included, shares it. The owner is CLASS_DEFINITION, the target is
    * FontStyleClass.CLASS_DEFINITION, and ownership is SHARED.
    */
   public OneToOneRelationshipDefinition<? extends FontStyle> getFontStyleRelationshipDefinition () {
   	if (FONT_STYLE_DEFINITION == null) {
   		FONT_STYLE_DEFINITION = new OneToOneRelationshipDefinition<FontStyle> (FONT_STYLE_RELATIONSHIP_NAME, FONT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, FontStyleClass.CLASS_DEFINITION, Ownership.SHARED, "font_style", false, 394);
   	}
   	assert WidgetThemeModule.check (FONT_STYLE_DEFINITION != null);
   	return FONT_STYLE_DEFINITION;
   }
   
   public final static String TEXT_COLOR_RELATIONSHIP_NAME = "text_color";
   public final static int TEXT_COLOR_RELATIONSHIP_ID = 7961;
   
   private static OneToOneRelationshipDefinition<? extends ColorStyle> TEXT_COLOR_DEFINITION = null;
   
   /**
    * text_color and background_color both target ColorStyleClass but keep separate definitions and
    * ids (7961 and 7962), so the two slots stay distinct.
    */
   public OneToOneRelationshipDefinition<? extends ColorStyle> getTextColorRelationshipDefinition () {
   	if (TEXT_COLOR_DEFINITION == null) {
   		TEXT_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle> (TEXT_COLOR_RELATIONSHIP_NAME, TEXT_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "text_color", false, 394);
   	}
   	assert WidgetThemeModule.check (TEXT_COLOR_DEFINITION != null);
   	return TEXT_COLOR_DEFINITION;
   }
   
   public final static String BACKGROUND_COLOR_RELATIONSHIP_NAME = "background_color";
   public final static int BACKGROUND_COLOR_RELATIONSHIP_ID = 7962;
   
   private static OneToOneRelationshipDefinition<? extends ColorStyle> BACKGROUND_COLOR_DEFINITION = null;
   
   public OneToOneRelationshipDefinition<? extends ColorStyle> getBackgroundColorRelationshipDefinition () {
   	if (BACKGROUND_COLOR_DEFINITION == null) {
   		BACKGROUND_COLOR_DEFINITION = new OneToOneRelationshipDefinition<ColorStyle> (BACKGROUND_COLOR_RELATIONSHIP_NAME, BACKGROUND_COLOR_RELATIONSHIP_ID, CLASS_DEFINITION, ColorStyleClass.CLASS_DEFINITION, Ownership.SHARED, "background_color", false, 394);
   	}
   	assert WidgetThemeModule.check (BACKGROUND_COLOR_DEFINITION != null);
   	return BACKGROUND_COLOR_DEFINITION;
   }
   
   public final static String PROGRESS_BAR_STYLE_RELATIONSHIP_NAME = "progress_bar_style";
   public final static int PROGRESS_BAR_STYLE_RELATIONSHIP_ID = 7963;
   
   private static OneToOneRelationshipDefinition<? extends ProgressBarStyle> PROGRESS_BAR_STYLE_DEFINITION = null;
   
   public OneToOneRelationshipDefinition<? extends ProgressBarStyle> getProgressBarStyleRelationshipDefinition () {
   	if (PROGRESS_BAR_STYLE_DEFINITION == null) {
   		PROGRESS_BAR_STYLE_DEFINITION = new OneToOneRelationshipDefinition<ProgressBarStyle> (PROGRESS_BAR_STYLE_RELATIONSHIP_NAME, PROGRESS_BAR_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ProgressBarStyleClass.CLASS_DEFINITION, Ownership.SHARED, "progress_bar_style", false, 394);
   	}
   	assert WidgetThemeModule.check (PROGRESS_BAR_STYLE_DEFINITION != null);
   	return PROGRESS_BAR_STYLE_DEFINITION;
   }
   
   /**
    * Assigns StatusBarStyle's fields directly rather than through its setters, so whatever those
    * setters do is skipped. The cast follows the id: a value of the wrong type throws
    * ClassCastException, while null passes the cast and clears the field.
    */
   protected void initOneToOneRelationshipValue (final T object, final int relationshipId, final ModelObject value) {
   	assert WidgetThemeModule.check (object != null);
   	assert WidgetThemeModule.check (relationshipId != 0);
   	
   	// Case labels must be compile-time constants, which the static final int ids are; making one
   	// non-final would stop every switch in this class from compiling.
   	switch (relationshipId) {
      case FONT_STYLE_RELATIONSHIP_ID:
         object.mFontStyle = (FontStyle)value;
         break;
      case TEXT_COLOR_RELATIONSHIP_ID:
         object.mTextColor = (ColorStyle)value;
         break;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.mBackgroundColor = (ColorStyle)value;
         break;
      case PROGRESS_BAR_STYLE_RELATIONSHIP_ID:
         object.mProgressBarStyle = (ProgressBarStyle)value;
         break;
   	default:
	   	super.initOneToOneRelationshipValue (object, relationshipId, value);
   	}
   }
   
   /**
    * Reads through the public getters; for example, id 7962 returns getBackgroundColor(), and any
    * id not listed goes to the superclass.
    */
   public ModelObject getOneToOneRelationshipValue (final T object, final int relationshipId) {
   	assert WidgetThemeModule.check (object != null);
   	assert WidgetThemeModule.check (relationshipId != 0);
   	
   	switch (relationshipId) {
      case FONT_STYLE_RELATIONSHIP_ID:
         return object.getFontStyle ();
      case TEXT_COLOR_RELATIONSHIP_ID:
         return object.getTextColor ();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         return object.getBackgroundColor ();
      case PROGRESS_BAR_STYLE_RELATIONSHIP_ID:
         return object.getProgressBarStyle ();
	   default:
	   	return super.getOneToOneRelationshipValue (object, relationshipId);
   	}
   }
   
   /**
    * Routes through the public setters, whereas doSetOneToOneRelationshipValue calls the doSet
    * variants; the id picks the cast as in initOneToOneRelationshipValue.
    */
   public void setOneToOneRelationshipValue (final T object, final int relationshipId, final ModelObject value) {
   	assert WidgetThemeModule.check (object != null);
   	assert WidgetThemeModule.check (relationshipId != 0);
   	
   	switch (relationshipId) {
      case FONT_STYLE_RELATIONSHIP_ID:
         object.setFontStyle ((FontStyle)value);
         return;
      case TEXT_COLOR_RELATIONSHIP_ID:
         object.setTextColor ((ColorStyle)value);
         return;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.setBackgroundColor ((ColorStyle)value);
         return;
      case PROGRESS_BAR_STYLE_RELATIONSHIP_ID:
         object.setProgressBarStyle ((ProgressBarStyle)value);
         return;
	   default:
	   	super.setOneToOneRelationshipValue (object, relationshipId, value);
   	}
   }
   
   /**
    * Counterpart of setOneToOneRelationshipValue that invokes StatusBarStyle's doSet methods
    * instead of its public setters.
    */
   public void doSetOneToOneRelationshipValue (final T object, final int relationshipId, final ModelObject value) {
   	assert WidgetThemeModule.check (object != null);
   	assert WidgetThemeModule.check (relationshipId != 0);
   	
   	switch (relationshipId) {
      case FONT_STYLE_RELATIONSHIP_ID:
      	object.doSetFontStyle ((FontStyle)value);
         return;
      case TEXT_COLOR_RELATIONSHIP_ID:
      	object.doSetTextColor ((ColorStyle)value);
         return;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
      	object.doSetBackgroundColor ((ColorStyle)value);
         return;
      case PROGRESS_BAR_STYLE_RELATIONSHIP_ID:
      	object.doSetProgressBarStyle ((ProgressBarStyle)value);
         return;
	   default:
	   	super.doSetOneToOneRelationshipValue (object, relationshipId, value);
   	}
   }
   
   protected void addOneToOneRelationshipListener (final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
   	assert WidgetThemeModule.check (object != null);
   	assert WidgetThemeModule.check (relationshipId != 0);
   	
   	switch (relationshipId) {
      case FONT_STYLE_RELATIONSHIP_ID:
         // The listener is typed for ModelObject values, while each typed add method expects a
         // listener for its own value type. Java rejects a direct cast between those parameterized
         // types, so the raw cast through Object gets past the check and the listener then
         // receives typed events unchecked.
         object.addFontStyleListener ((EventListener)(Object)listener);
         return;
      case TEXT_COLOR_RELATIONSHIP_ID:
         object.addTextColorListener ((EventListener)(Object)listener);
         return;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.addBackgroundColorListener ((EventListener)(Object)listener);
         return;
      case PROGRESS_BAR_STYLE_RELATIONSHIP_ID:
         object.addProgressBarStyleListener ((EventListener)(Object)listener);
         return;
	   default:
	   	super.addOneToOneRelationshipListener (object, relationshipId, listener);
   	}
   }
   
   protected void removeOneToOneRelationshipListener (final T object, final int relationshipId, final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
   	assert WidgetThemeModule.check (object != null);
   	assert WidgetThemeModule.check (relationshipId != 0);
   	
   	switch (relationshipId) {
      case FONT_STYLE_RELATIONSHIP_ID:
         // Each id goes to the remove method paired with the add method used for that id above.
         object.removeFontStyleListener ((EventListener)(Object)listener);
         return;
      case TEXT_COLOR_RELATIONSHIP_ID:
         object.removeTextColorListener ((EventListener)(Object)listener);
         return;
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
         object.removeBackgroundColorListener ((EventListener)(Object)listener);
         return;
      case PROGRESS_BAR_STYLE_RELATIONSHIP_ID:
         object.removeProgressBarStyleListener ((EventListener)(Object)listener);
         return;
	   default:
	   	super.removeOneToOneRelationshipListener (object, relationshipId, listener);
   	}
   }
   
   
}
