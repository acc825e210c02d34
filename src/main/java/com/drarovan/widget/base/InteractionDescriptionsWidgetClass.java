/*
 * Describes the interaction descriptions widget to the reflection layer: its class name and id,
 * its parent class, and its two string attributes with their ids. Generic code reads, writes and
 * watches attributes by numeric id through the dispatch methods at the end. These route the
 * tooltip and the two hover attributes to the widget and pass every other id to CellWidgetClass.
 * One CLASS_DEFINITION instance is shared, and subclasses use the protected constructor with their
 * own name and id.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class InteractionDescriptionsWidgetClass<T extends InteractionDescriptionsWidget> extends
   CellWidgetClass<T> {
   public static final @NotNull String CLASS_NAME = "interaction_descriptions_widget";

   /**
    * Evaluates to "base_widgets.interaction_descriptions_widget".
    */
   public static final @NotNull String FULL_CLASS_NAME = "base_widgets" + '.' + CLASS_NAME;

   public static final int CLASS_ID = 3379;

   /**
    * The one instance of this exact class, since its no-argument constructor is private.
    * getDefinition() on every widget of this kind returns it.
    */
   public static final @NotNull InteractionDescriptionsWidgetClass<InteractionDescriptionsWidget> CLASS_DEFINITION
      = new InteractionDescriptionsWidgetClass<InteractionDescriptionsWidget>();

   public static final @NotNull String CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_NAME = "current_hover_info_label";

   public static final int CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID = 10040;

   /**
    * Created on first use by its getter rather than at class load, and then reused by every later
    * call; the description definition works the same way.
    */
   private static StringAttributeDefinition CURRENT_HOVER_INFO_LABEL_DEFINITION = null;

   public static final @NotNull String CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_NAME
      = "current_hover_info_description";

   public static final int CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID = 10041;

   private static StringAttributeDefinition CURRENT_HOVER_INFO_DESCRIPTION_DEFINITION = null;

   private InteractionDescriptionsWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   protected InteractionDescriptionsWidgetClass(@NotNull final String subClassName,
                                                final int subClassId) {
      super(subClassName, subClassId);
   }

   @Override
   public void initParentClass() {
      setParentClass(CellWidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(@NotNull final List<MemberDefinition> members) {
      // Inherited members are added first, then the label and the description attributes, in that
      // order.
      super.doAddMembers(members);
      addMember(getCurrentHoverInfoLabelAttributeDefinition(), members);
      addMember(getCurrentHoverInfoDescriptionAttributeDefinition(), members);

   }

   @Override
   public void addInvariants() {
      super.addInvariants();

   }

   @Override
   public Class<? extends InteractionDescriptionsWidget> getJavaClass() {
      return InteractionDescriptionsWidget.class;
   }

   @Override
   protected InteractionDescriptionsWidget allocate() {
      // Returns a bare instance without running initInteractionDescriptionsWidget or
      // afterConstruction. newInstance() instead goes through create() and returns a fully built
      // widget.
      return new InteractionDescriptionsWidget();
   }

   @Override
   public boolean hasDefaultConstructor() {
      return true;
   }

   @Override
   public InteractionDescriptionsWidget newInstance() {
      return InteractionDescriptionsWidget.create();
   }

   /**
    * The default "" matches the field initializer.
    */
   public StringAttributeDefinition getCurrentHoverInfoLabelAttributeDefinition() {
      // The definition names CLASS_DEFINITION as its owner even when reached through a subclass
      // definition, because the field is static.
      if (CURRENT_HOVER_INFO_LABEL_DEFINITION == null) {
         CURRENT_HOVER_INFO_LABEL_DEFINITION = new StringAttributeDefinition(CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_NAME,
                                                                             CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID,
                                                                             CLASS_DEFINITION, "", null, 0,
                                                                             Integer.MAX_VALUE, 394);
      }
      assert BaseWidgetsModule.check(CURRENT_HOVER_INFO_LABEL_DEFINITION != null);
      return CURRENT_HOVER_INFO_LABEL_DEFINITION;
   }

   /**
    * The default "" matches the field initializer.
    */
   public StringAttributeDefinition getCurrentHoverInfoDescriptionAttributeDefinition() {
      // Same lazy pattern as the label definition, with its own name and id 10041.
      if (CURRENT_HOVER_INFO_DESCRIPTION_DEFINITION == null) {
         CURRENT_HOVER_INFO_DESCRIPTION_DEFINITION
            = new StringAttributeDefinition(CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_NAME,
                                            CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID, CLASS_DEFINITION, "",
                                            null, 0, Integer.MAX_VALUE, 394);
      }
      assert BaseWidgetsModule.check(CURRENT_HOVER_INFO_DESCRIPTION_DEFINITION != null);
      return CURRENT_HOVER_INFO_DESCRIPTION_DEFINITION;
   }

   /**
    * Writes fields directly, so no change hook or listener runs. Id 0 is never valid, and unknown
    * ids go to the superclass. The tooltip text is also handled in each of these dispatchers.
    */
   @Override
   protected void initStringAttributeValue(@NotNull final T object, final int attributeId,
                                           @NotNull final String value) {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.mTooltipText = value;
            break;
         case CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID:
            // Assigning the field directly means the hover area's visibility in
            // InteractionDescriptionsWidget is not updated by this path.
            object.mCurrentHoverInfoLabel = value;
            break;
         case CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID:
            object.mCurrentHoverInfoDescription = value;
            break;
         default:
            super.initStringAttributeValue(object, attributeId, value);
            break;
      }
   }

   @Override
   public String getStringAttributeValue(@NotNull final T object, final int attributeId) {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // Reads go through the public getters, so they carry the object-manager thread assertion.
      switch (attributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            return object.getTooltipText();
         case CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID:
            return object.getCurrentHoverInfoLabel();
         case CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID:
            return object.getCurrentHoverInfoDescription();
         default:
            return super.getStringAttributeValue(object, attributeId);
      }
   }

   @Override
   public void setStringAttributeValue(@NotNull final T object, final int attributeId,
                                       @NotNull final String value) {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // For the two hover ids, the public setter only asserts the thread and calls the do-variant.
      // This path and doSetStringAttributeValue therefore end in the same compare, hook and fire
      // steps unless a subclass overrides one of them.
      switch (attributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.setTooltipText(value);
            break;
         case CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID:
            object.setCurrentHoverInfoLabel(value);
            break;
         case CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID:
            object.setCurrentHoverInfoDescription(value);
            break;
         default:
            super.setStringAttributeValue(object, attributeId, value);
            break;
      }
   }

   @Override
   public void doSetStringAttributeValue(@NotNull final T object, final int attributeId,
                                         @NotNull final String value) {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // Calls the do-variants directly. Unlike initStringAttributeValue, they still compare
      // values, run the change hook and fire listeners.
      switch (attributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.doSetTooltipText(value);
            break;
         case CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID:
            object.doSetCurrentHoverInfoLabel(value);
            break;
         case CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID:
            object.doSetCurrentHoverInfoDescription(value);
            break;
         default:
            super.doSetStringAttributeValue(object, attributeId, value);
            break;
      }
   }

   @Override
   public void addStringAttributeListener(@NotNull final T object, final int attributeId,
                                          @NotNull final EventListener<? super ValueChangedEvent<String>> listener) {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // Registration goes into the widget's static per-attribute listener maps, so a listener
      // added here fires on any later change made through either setter path.
      switch (attributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.addTooltipTextListener(listener);
            break;
         case CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID:
            object.addCurrentHoverInfoLabelListener(listener);
            break;
         case CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID:
            object.addCurrentHoverInfoDescriptionListener(listener);
            break;
         default:
            super.addStringAttributeListener(object, attributeId, listener);
            break;
      }
   }

   @Override
   public void removeStringAttributeListener(@NotNull final T object, final int attributeId,
                                             @NotNull final EventListener<? super ValueChangedEvent<String>> listener) {
      assert BaseWidgetsModule.check(object != null);
      assert BaseWidgetsModule.check(attributeId != 0);
      // For a hover id, removal before any listener of that kind was ever added fails the widget's
      // map assertion when assertions are enabled.
      switch (attributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            object.removeTooltipTextListener(listener);
            break;
         case CURRENT_HOVER_INFO_LABEL_ATTRIBUTE_ID:
            object.removeCurrentHoverInfoLabelListener(listener);
            break;
         case CURRENT_HOVER_INFO_DESCRIPTION_ATTRIBUTE_ID:
            object.removeCurrentHoverInfoDescriptionListener(listener);
            break;
         default:
            super.removeStringAttributeListener(object, attributeId, listener);
            break;
      }
   }

}
