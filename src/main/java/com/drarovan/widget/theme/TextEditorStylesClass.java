/*
 * Describes text editor styles objects to the reflective model layer. It holds one shared
 * CLASS_DEFINITION and a set of relationship definitions, each built lazily and cached in a static
 * field. Its dispatch methods turn generic one-to-one reads, writes and listener calls, keyed by
 * relationship id, into calls on the typed members of TextEditorStyles. Each dispatch method
 * handles the five single-style ids itself and passes every other id to StylesClass, so inherited
 * relationships still resolve. The one-to-many styles relationship is STRONG, and the five
 * single-style links are SHARED.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * T lets a subclass definition, built through the protected constructor, bind the dispatch methods
 * to a subclass of TextEditorStyles.
 */
public class TextEditorStylesClass<T extends TextEditorStyles> extends StylesClass<T> {

   public final static String CLASS_NAME = "text_editor_styles";
   public final static String FULL_CLASS_NAME = "widget_theme.text_editor_styles";
   public final static int CLASS_ID = 2237;

   /**
    * Static initializers run in textual order, so this object is built before the definition
    * fields below are set to null. Any definition created while this constructor runs would be
    * overwritten and rebuilt on its next use, and it would also have captured a null
    * CLASS_DEFINITION as its owner.
    */
   public final static TextEditorStylesClass<TextEditorStyles> CLASS_DEFINITION = new TextEditorStylesClass<TextEditorStyles>();

   public final static String STYLES_RELATIONSHIP_NAME = "styles";
   /**
    * Every id must be a compile-time constant because the switch statements below use the ids as
    * case labels. If an id matched one that StylesClass handles, this class's case would take it
    * and the parent would never see it.
    */
   public final static int STYLES_RELATIONSHIP_ID = 7943;
   /**
    * Null until the first call to getStylesRelationshipDefinition builds and caches it.
    */
   private static OneToManyRelationshipDefinition<? extends TextEditorStyle> STYLES_DEFINITION = null;

   public final static String CONSOLE_TEXT_STYLE_RELATIONSHIP_NAME = "console_text_style";
   public final static int CONSOLE_TEXT_STYLE_RELATIONSHIP_ID = 8073;
   private static OneToOneRelationshipDefinition<? extends TextEditorStyle> CONSOLE_TEXT_STYLE_DEFINITION = null;

   public final static String ERROR_TEXT_STYLE_RELATIONSHIP_NAME = "error_text_style";
   public final static int ERROR_TEXT_STYLE_RELATIONSHIP_ID = 8074;
   private static OneToOneRelationshipDefinition<? extends TextEditorStyle> ERROR_TEXT_STYLE_DEFINITION = null;

   public final static String DESCRIPTION_TEXT_STYLE_RELATIONSHIP_NAME = "description_text_style";
   public final static int DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID = 8075;
   private static OneToOneRelationshipDefinition<? extends TextEditorStyle> DESCRIPTION_TEXT_STYLE_DEFINITION = null;

   public final static String USER_INPUT_STYLE_RELATIONSHIP_NAME = "user_input_style";
   public final static int USER_INPUT_STYLE_RELATIONSHIP_ID = 8076;
   private static OneToOneRelationshipDefinition<? extends TextEditorStyle> USER_INPUT_STYLE_DEFINITION = null;

   public final static String TITLE_TEXT_STYLE_RELATIONSHIP_NAME = "title_text_style";
   public final static int TITLE_TEXT_STYLE_RELATIONSHIP_ID = 8077;
   private static OneToOneRelationshipDefinition<? extends TextEditorStyle> TITLE_TEXT_STYLE_DEFINITION = null;

   /**
    * Used only to build CLASS_DEFINITION under this class's own name and id.
    */
   private TextEditorStylesClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets a subclass definition describe a subclass of TextEditorStyles under its own name and id.
    */
   protected TextEditorStylesClass(final String className, final int classId) {
      super(className, classId);
   }

   @Override
   public void initParentClass() {
      // The parent is the StylesClass singleton, matching the Java superclass of this definition.
      setParentClass(StylesClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> members) {
      // The parent's members go first, then the five single-style links in a fixed order. The
      // styles relationship is not added here; it is exposed through the overridden getter.
      super.doAddMembers(members);
      addMember(getConsoleTextStyleRelationshipDefinition(), members);
      addMember(getErrorTextStyleRelationshipDefinition(), members);
      addMember(getDescriptionTextStyleRelationshipDefinition(), members);
      addMember(getUserInputStyleRelationshipDefinition(), members);
      addMember(getTitleTextStyleRelationshipDefinition(), members);
   }

   @Override
   public void addInvariants() {
      // Adds no invariants of its own, so only the parent's apply.
      super.addInvariants();
   }

   @Override
   public Class<? extends TextEditorStyles> getJavaClass() {
      return TextEditorStyles.class;
   }

   @Override
   protected TextEditorStyles allocate() {
      // Returns a bare instance from the no-argument constructor; this class fills in none of its
      // fields.
      return new TextEditorStyles();
   }

   @Override
   public boolean isAbstract() {
      // Returns false, consistent with allocate creating real instances.
      return false;
   }

   @Override
   public OneToManyRelationshipDefinition<? extends TextEditorStyle> getStylesRelationshipDefinition() {
      // Built once and cached, as a STRONG one-to-many link from this class to the
      // TextEditorStyleClass definition. The single-style links below use SHARED instead.
      if (STYLES_DEFINITION == null) {
         STYLES_DEFINITION = new OneToManyRelationshipDefinition<TextEditorStyle>(STYLES_RELATIONSHIP_NAME,
            STYLES_RELATIONSHIP_ID, CLASS_DEFINITION, TextEditorStyleClass.CLASS_DEFINITION, Ownership.STRONG,
            "style", 0, null, 392);
      }
      // The check runs only when Java assertions are enabled.
      assert WidgetThemeModule.check(STYLES_DEFINITION != null);
      return STYLES_DEFINITION;
   }

   public OneToOneRelationshipDefinition<? extends TextEditorStyle> getConsoleTextStyleRelationshipDefinition() {
      // Same lazy pattern: a SHARED one-to-one link to a TextEditorStyle, owned by
      // CLASS_DEFINITION.
      if (CONSOLE_TEXT_STYLE_DEFINITION == null) {
         CONSOLE_TEXT_STYLE_DEFINITION =
            new OneToOneRelationshipDefinition<TextEditorStyle>(CONSOLE_TEXT_STYLE_RELATIONSHIP_NAME,
               CONSOLE_TEXT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TextEditorStyleClass.CLASS_DEFINITION,
               Ownership.SHARED, "console_text_style", false, 394);
      }
      assert WidgetThemeModule.check(CONSOLE_TEXT_STYLE_DEFINITION != null);
      return CONSOLE_TEXT_STYLE_DEFINITION;
   }

   public OneToOneRelationshipDefinition<? extends TextEditorStyle> getErrorTextStyleRelationshipDefinition() {
      // Identical to the console text style getter except for name and id, as are the three
      // getters that follow.
      if (ERROR_TEXT_STYLE_DEFINITION == null) {
         ERROR_TEXT_STYLE_DEFINITION =
            new OneToOneRelationshipDefinition<TextEditorStyle>(ERROR_TEXT_STYLE_RELATIONSHIP_NAME,
               ERROR_TEXT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TextEditorStyleClass.CLASS_DEFINITION,
               Ownership.SHARED, "error_text_style", false, 394);
      }
      assert WidgetThemeModule.check(ERROR_TEXT_STYLE_DEFINITION != null);
      return ERROR_TEXT_STYLE_DEFINITION;
   }

   public OneToOneRelationshipDefinition<? extends TextEditorStyle> getDescriptionTextStyleRelationshipDefinition() {
      if (DESCRIPTION_TEXT_STYLE_DEFINITION == null) {
         DESCRIPTION_TEXT_STYLE_DEFINITION =
            new OneToOneRelationshipDefinition<TextEditorStyle>(DESCRIPTION_TEXT_STYLE_RELATIONSHIP_NAME,
               DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TextEditorStyleClass.CLASS_DEFINITION,
               Ownership.SHARED, "description_text_style", false, 394);
      }
      assert WidgetThemeModule.check(DESCRIPTION_TEXT_STYLE_DEFINITION != null);
      return DESCRIPTION_TEXT_STYLE_DEFINITION;
   }

   public OneToOneRelationshipDefinition<? extends TextEditorStyle> getUserInputStyleRelationshipDefinition() {
      if (USER_INPUT_STYLE_DEFINITION == null) {
         USER_INPUT_STYLE_DEFINITION =
            new OneToOneRelationshipDefinition<TextEditorStyle>(USER_INPUT_STYLE_RELATIONSHIP_NAME,
               USER_INPUT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TextEditorStyleClass.CLASS_DEFINITION,
               Ownership.SHARED, "user_input_style", false, 394);
      }
      assert WidgetThemeModule.check(USER_INPUT_STYLE_DEFINITION != null);
      return USER_INPUT_STYLE_DEFINITION;
   }

   public OneToOneRelationshipDefinition<? extends TextEditorStyle> getTitleTextStyleRelationshipDefinition() {
      if (TITLE_TEXT_STYLE_DEFINITION == null) {
         TITLE_TEXT_STYLE_DEFINITION =
            new OneToOneRelationshipDefinition<TextEditorStyle>(TITLE_TEXT_STYLE_RELATIONSHIP_NAME,
               TITLE_TEXT_STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, TextEditorStyleClass.CLASS_DEFINITION,
               Ownership.SHARED, "title_text_style", false, 394);
      }
      assert WidgetThemeModule.check(TITLE_TEXT_STYLE_DEFINITION != null);
      return TITLE_TEXT_STYLE_DEFINITION;
   }

   @Override
   protected void initOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
      assert WidgetThemeModule.check(object != null);
      // Zero is not accepted as a relationship id, though this is checked only with assertions on.
      assert WidgetThemeModule.check(relationshipId != 0);
      switch (relationshipId) {
         case CONSOLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.mConsoleTextStyle = (TextEditorStyle)value;
            break;
         case ERROR_TEXT_STYLE_RELATIONSHIP_ID:
            object.mErrorTextStyle = (TextEditorStyle)value;
            break;
         case DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID:
            object.mDescriptionTextStyle = (TextEditorStyle)value;
            break;
         case USER_INPUT_STYLE_RELATIONSHIP_ID:
            object.mUserInputStyle = (TextEditorStyle)value;
            break;
         case TITLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.mTitleTextStyle = (TextEditorStyle)value;
            break;
         default:
            // Ids not listed here, such as those StylesClass defines, are resolved by the parent.
            super.initOneToOneRelationshipValue(object, relationshipId, value);
            break;
      }
   }

   @Override
   public ModelObject getOneToOneRelationshipValue(final T object, final int relationshipId) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      switch (relationshipId) {
         case CONSOLE_TEXT_STYLE_RELATIONSHIP_ID:
            return object.getConsoleTextStyle();
         case ERROR_TEXT_STYLE_RELATIONSHIP_ID:
            return object.getErrorTextStyle();
         case DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID:
            return object.getDescriptionTextStyle();
         case USER_INPUT_STYLE_RELATIONSHIP_ID:
            return object.getUserInputStyle();
         case TITLE_TEXT_STYLE_RELATIONSHIP_ID:
            return object.getTitleTextStyle();
         default:
            return super.getOneToOneRelationshipValue(object, relationshipId);
      }
   }

   @Override
   public void setOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      switch (relationshipId) {
         case CONSOLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.setConsoleTextStyle((TextEditorStyle)value);
            return;
         case ERROR_TEXT_STYLE_RELATIONSHIP_ID:
            object.setErrorTextStyle((TextEditorStyle)value);
            return;
         case DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID:
            object.setDescriptionTextStyle((TextEditorStyle)value);
            return;
         case USER_INPUT_STYLE_RELATIONSHIP_ID:
            object.setUserInputStyle((TextEditorStyle)value);
            return;
         case TITLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.setTitleTextStyle((TextEditorStyle)value);
            return;
         default:
            super.setOneToOneRelationshipValue(object, relationshipId, value);
            return;
      }
   }

   @Override
   public void doSetOneToOneRelationshipValue(final T object, final int relationshipId, final ModelObject value) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      switch (relationshipId) {
         case CONSOLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.doSetConsoleTextStyle((TextEditorStyle)value);
            return;
         case ERROR_TEXT_STYLE_RELATIONSHIP_ID:
            object.doSetErrorTextStyle((TextEditorStyle)value);
            return;
         case DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID:
            object.doSetDescriptionTextStyle((TextEditorStyle)value);
            return;
         case USER_INPUT_STYLE_RELATIONSHIP_ID:
            object.doSetUserInputStyle((TextEditorStyle)value);
            return;
         case TITLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.doSetTitleTextStyle((TextEditorStyle)value);
            return;
         default:
            super.doSetOneToOneRelationshipValue(object, relationshipId, value);
            return;
      }
   }

   @Override
   protected void addOneToOneRelationshipListener(final T object, final int relationshipId,
      final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      switch (relationshipId) {
         case CONSOLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.addConsoleTextStyleListener((EventListener)listener);
            return;
         case ERROR_TEXT_STYLE_RELATIONSHIP_ID:
            object.addErrorTextStyleListener((EventListener)listener);
            return;
         case DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID:
            object.addDescriptionTextStyleListener((EventListener)listener);
            return;
         case USER_INPUT_STYLE_RELATIONSHIP_ID:
            object.addUserInputStyleListener((EventListener)listener);
            return;
         case TITLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.addTitleTextStyleListener((EventListener)listener);
            return;
         default:
            super.addOneToOneRelationshipListener(object, relationshipId, listener);
            return;
      }
   }

   @Override
   protected void removeOneToOneRelationshipListener(final T object, final int relationshipId,
      final EventListener<? super ValueChangedEvent<ModelObject>> listener) {
      assert WidgetThemeModule.check(object != null);
      assert WidgetThemeModule.check(relationshipId != 0);
      switch (relationshipId) {
         case CONSOLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.removeConsoleTextStyleListener((EventListener)listener);
            return;
         case ERROR_TEXT_STYLE_RELATIONSHIP_ID:
            object.removeErrorTextStyleListener((EventListener)listener);
            return;
         case DESCRIPTION_TEXT_STYLE_RELATIONSHIP_ID:
            object.removeDescriptionTextStyleListener((EventListener)listener);
            return;
         case USER_INPUT_STYLE_RELATIONSHIP_ID:
            object.removeUserInputStyleListener((EventListener)listener);
            return;
         case TITLE_TEXT_STYLE_RELATIONSHIP_ID:
            object.removeTitleTextStyleListener((EventListener)listener);
            return;
         default:
            super.removeOneToOneRelationshipListener(object, relationshipId, listener);
            return;
      }
   }

}
