/*
 * Describes the chooser widget type to a reflective model and routes generic attribute access,
 * keyed by integer id, to the typed fields and methods of a ChooserWidget.
 * ChooserWidgetsModule.init calls initParentClass, then addMembers, then addInvariants on the
 * shared CLASS_DEFINITION, and collecting members is what first builds the five attribute
 * definitions held in static fields. At run time the model reaches a widget through families of
 * init, get, set, doSet, add-listener and remove-listener methods, one family per value kind
 * (boolean, string, any object, enum). Each method switches on the id, handles this class's ids
 * plus a few inherited widget ids, and passes every other id to WidgetClass.
 */
package com.drarovan.widget.chooser;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.EnumAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.IconTextModeDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

/**
 * T lets subclasses reuse every dispatch method below for their own widget subtype, because each
 * case only needs the members that ChooserWidget offers.
 */
public class ChooserWidgetClass<T extends ChooserWidget> extends WidgetClass<T> {
   public static final String CLASS_NAME = "chooser_widget";

   public static final String FULL_CLASS_NAME = "chooser_widgets.chooser_widget";

   public static final int CLASS_ID = 2312;

   /**
    * The single shared descriptor that the module registers and initialises; every attribute
    * definition below names it as its owner.
    */
   public static final ChooserWidgetClass<ChooserWidget> CLASS_DEFINITION = new ChooserWidgetClass<>();

   public static final String SELECTED_CHOICE_ATTRIBUTE_NAME = "selected_choice";

   public static final int SELECTED_CHOICE_ATTRIBUTE_ID = 8297;

   /**
    * Built on first use by getSelectedChoiceAttributeDefinition and then shared by every instance
    * of this class and its subclasses, since the field is static; the other four definition fields
    * below follow the same pattern.
    */
   private static AnyAttributeDefinition SELECTED_CHOICE_DEFINITION = null;

   public static final String CHOICES_ATTRIBUTE_NAME = "choices";

   public static final int CHOICES_ATTRIBUTE_ID = 8298;

   private static AnyAttributeDefinition CHOICES_DEFINITION = null;

   public static final String ICON_TEXT_MODE_ATTRIBUTE_NAME = "icon_text_mode";

   public static final int ICON_TEXT_MODE_ATTRIBUTE_ID = 8299;

   private static EnumAttributeDefinition<IconTextMode> ICON_TEXT_MODE_DEFINITION = null;

   public static final String ALLOW_NO_CHOICE_ATTRIBUTE_NAME = "allow_no_choice";

   public static final int ALLOW_NO_CHOICE_ATTRIBUTE_ID = 8300;

   private static BoolAttributeDefinition ALLOW_NO_CHOICE_DEFINITION = null;

   public static final String NO_CHOICE_NAME_ATTRIBUTE_NAME = "no_choice_name";

   public static final int NO_CHOICE_NAME_ATTRIBUTE_ID = 8301;

   private static StringAttributeDefinition NO_CHOICE_NAME_DEFINITION = null;

   /**
    * Private, so CLASS_DEFINITION is the only instance with the chooser name and id; subclasses
    * use the protected constructor to register under their own name and id.
    */
   private ChooserWidgetClass() {
      super(CLASS_NAME, CLASS_ID);
   }

   protected ChooserWidgetClass(final String pClassName, final int pClassId) {
      super(pClassName, pClassId);
   }

   @Override
   public void initParentClass() {
      // Links the chooser type under the generic widget type so that inherited attributes resolve
      // through WidgetClass.
      setParentClass(WidgetClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> pMembers) {
      // The parent's members are appended first, so in pMembers the inherited definitions come
      // before these five.
      super.doAddMembers(pMembers);
      // Each getter creates its definition on first call, so this pass is what builds all five
      // when the module initialises.
      addMember(getSelectedChoiceAttributeDefinition(), pMembers);
      addMember(getChoicesAttributeDefinition(), pMembers);
      addMember(getIconTextModeAttributeDefinition(), pMembers);
      addMember(getAllowNoChoiceAttributeDefinition(), pMembers);
      addMember(getNoChoiceNameAttributeDefinition(), pMembers);
   }

   @Override
   public void addInvariants() {
      // Adds nothing of its own; the chooser type declares no invariants beyond those of
      // WidgetClass.
      super.addInvariants();
   }

   @Override
   public Class<? extends ChooserWidget> getJavaClass() {
      // Returns ChooserWidget.class whatever T is, including when a subclass inherits this method
      // without overriding it.
      return ChooserWidget.class;
   }

   public AnyAttributeDefinition getSelectedChoiceAttributeDefinition() {
      if (ChooserWidgetClass.SELECTED_CHOICE_DEFINITION == null) {
         // The owner is always ChooserWidgetClass.CLASS_DEFINITION, not this, so a subclass
         // instance that triggers creation still gets a definition owned by the base chooser
         // descriptor.
         ChooserWidgetClass.SELECTED_CHOICE_DEFINITION = new AnyAttributeDefinition(SELECTED_CHOICE_ATTRIBUTE_NAME,
               SELECTED_CHOICE_ATTRIBUTE_ID, ChooserWidgetClass.CLASS_DEFINITION, 394);
      }
      // Inside assert, the check call only runs when Java assertions are enabled; with assertions
      // off, nothing here is evaluated.
      assert ChooserWidgetsModule.check(ChooserWidgetClass.SELECTED_CHOICE_DEFINITION != null);
      return ChooserWidgetClass.SELECTED_CHOICE_DEFINITION;
   }

   public AnyAttributeDefinition getChoicesAttributeDefinition() {
      if (ChooserWidgetClass.CHOICES_DEFINITION == null) {
         ChooserWidgetClass.CHOICES_DEFINITION = new AnyAttributeDefinition(CHOICES_ATTRIBUTE_NAME,
               CHOICES_ATTRIBUTE_ID, ChooserWidgetClass.CLASS_DEFINITION, 394);
      }
      assert ChooserWidgetsModule.check(ChooserWidgetClass.CHOICES_DEFINITION != null);
      return ChooserWidgetClass.CHOICES_DEFINITION;
   }

   public EnumAttributeDefinition<IconTextMode> getIconTextModeAttributeDefinition() {
      if (ChooserWidgetClass.ICON_TEXT_MODE_DEFINITION == null) {
         // The same enum definition supplies both the enum type and one of its values, picked with
         // getValueDefinition(2); the trailing 394 is passed identically to all five definitions.
         ChooserWidgetClass.ICON_TEXT_MODE_DEFINITION = new EnumAttributeDefinition<IconTextMode>(
               ICON_TEXT_MODE_ATTRIBUTE_NAME, ICON_TEXT_MODE_ATTRIBUTE_ID, ChooserWidgetClass.CLASS_DEFINITION,
               IconTextModeDefinition.ENUM_DEFINITION, IconTextModeDefinition.ENUM_DEFINITION
                     .getValueDefinition(2), 394);
      }
      assert ChooserWidgetsModule.check(ChooserWidgetClass.ICON_TEXT_MODE_DEFINITION != null);
      return ChooserWidgetClass.ICON_TEXT_MODE_DEFINITION;
   }

   public BoolAttributeDefinition getAllowNoChoiceAttributeDefinition() {
      if (ChooserWidgetClass.ALLOW_NO_CHOICE_DEFINITION == null) {
         // Like the other definitions, it is created once and then returned unchanged on every
         // later call.
         ChooserWidgetClass.ALLOW_NO_CHOICE_DEFINITION = new BoolAttributeDefinition(
               ALLOW_NO_CHOICE_ATTRIBUTE_NAME, ALLOW_NO_CHOICE_ATTRIBUTE_ID, ChooserWidgetClass.CLASS_DEFINITION, false, 394);
      }
      assert ChooserWidgetsModule.check(ChooserWidgetClass.ALLOW_NO_CHOICE_DEFINITION != null);
      return ChooserWidgetClass.ALLOW_NO_CHOICE_DEFINITION;
   }

   public StringAttributeDefinition getNoChoiceNameAttributeDefinition() {
      if (ChooserWidgetClass.NO_CHOICE_NAME_DEFINITION == null) {
         ChooserWidgetClass.NO_CHOICE_NAME_DEFINITION = new StringAttributeDefinition(
               NO_CHOICE_NAME_ATTRIBUTE_NAME, NO_CHOICE_NAME_ATTRIBUTE_ID, ChooserWidgetClass.CLASS_DEFINITION, "", null, 0,
               Integer.MAX_VALUE, 394);
      }
      assert ChooserWidgetsModule.check(ChooserWidgetClass.NO_CHOICE_NAME_DEFINITION != null);
      return ChooserWidgetClass.NO_CHOICE_NAME_DEFINITION;
   }

   @Override
   protected void initBoolAttributeValue(final T pObject, final int pAttributeId,
         final boolean pValue) {
      // Both asserts state the preconditions of every dispatch method below: a non-null widget and
      // a non-zero attribute id.
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            // The init family writes the widget field directly and calls no widget method, unlike
            // the set and doSet families, which call the widget's own setters.
            pObject.mAllowNoChoice = pValue;
            break;
         default:
            super.initBoolAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public boolean getBoolAttributeValue(final T pObject, final int pAttributeId) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         // These inherited widget ids are answered here from the widget's accessors instead of
         // being passed to super; any other id, for example an unknown one, falls to WidgetClass.
         case IS_VISIBLE_ATTRIBUTE_ID:
            return pObject.isVisible();
         case IS_SHOWN_ATTRIBUTE_ID:
            return pObject.isShown();
         case IS_ENABLED_ATTRIBUTE_ID:
            return pObject.isEnabled();
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            return pObject.getAllowNoChoice();
         default:
            return super.getBoolAttributeValue(pObject, pAttributeId);
      }
   }

   @Override
   public void setBoolAttributeValue(final T pObject, final int pAttributeId, final boolean pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         // There is no IS_SHOWN case in this switch, so a write to that id goes to WidgetClass,
         // although get, add-listener and remove-listener handle it here.
         case IS_VISIBLE_ATTRIBUTE_ID:
            pObject.setIsVisible(pValue);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            pObject.setIsEnabled(pValue);
            break;
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            pObject.setAllowNoChoice(pValue);
            break;
         default:
            super.setBoolAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void doSetBoolAttributeValue(final T pObject, final int pAttributeId,
         final boolean pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            // Only allow_no_choice has its own case; inherited boolean ids reach the widget
            // through super.doSetBoolAttributeValue.
            pObject.doSetAllowNoChoice(pValue);
            break;
         default:
            super.doSetBoolAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void addBoolAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent<Boolean>> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            // Listener registration mirrors the getter's ids one for one, so every boolean id
            // readable here can also be observed here.
            pObject.addIsVisibleListener(pListener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            pObject.addIsShownListener(pListener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            pObject.addIsEnabledListener(pListener);
            break;
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            pObject.addAllowNoChoiceListener(pListener);
            break;
         default:
            super.addBoolAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }

   @Override
   public void removeBoolAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent<Boolean>> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case IS_VISIBLE_ATTRIBUTE_ID:
            // Each case must remove from the same widget list its add counterpart used; otherwise
            // a listener added through this class could not be detached.
            pObject.removeIsVisibleListener(pListener);
            break;
         case IS_SHOWN_ATTRIBUTE_ID:
            pObject.removeIsShownListener(pListener);
            break;
         case IS_ENABLED_ATTRIBUTE_ID:
            pObject.removeIsEnabledListener(pListener);
            break;
         case ALLOW_NO_CHOICE_ATTRIBUTE_ID:
            pObject.removeAllowNoChoiceListener(pListener);
            break;
         default:
            super.removeBoolAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }

   @Override
   protected void initStringAttributeValue(final T pObject, final int pAttributeId,
         final String pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case NO_CHOICE_NAME_ATTRIBUTE_ID:
            // Stores pValue as given, null included, without calling setNoChoiceName.
            pObject.mNoChoiceName = pValue;
            break;
         default:
            super.initStringAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public String getStringAttributeValue(final T pObject, final int pAttributeId) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         // Tooltip text is an inherited attribute, handled here next to the chooser's own string
         // attribute.
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            return pObject.getTooltipText();
         case NO_CHOICE_NAME_ATTRIBUTE_ID:
            return pObject.getNoChoiceName();
         default:
            return super.getStringAttributeValue(pObject, pAttributeId);
      }
   }

   @Override
   public void setStringAttributeValue(final T pObject, final int pAttributeId,
         final String pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            pObject.setTooltipText(pValue);
            break;
         case NO_CHOICE_NAME_ATTRIBUTE_ID:
            pObject.setNoChoiceName(pValue);
            break;
         default:
            super.setStringAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void doSetStringAttributeValue(final T pObject, final int pAttributeId,
         final String pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case NO_CHOICE_NAME_ATTRIBUTE_ID:
            pObject.doSetNoChoiceName(pValue);
            break;
         default:
            super.doSetStringAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void addStringAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent<String>> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            pObject.addTooltipTextListener(pListener);
            break;
         case NO_CHOICE_NAME_ATTRIBUTE_ID:
            pObject.addNoChoiceNameListener(pListener);
            break;
         default:
            super.addStringAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }

   @Override
   public void removeStringAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent<String>> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case TOOLTIP_TEXT_ATTRIBUTE_ID:
            pObject.removeTooltipTextListener(pListener);
            break;
         case NO_CHOICE_NAME_ATTRIBUTE_ID:
            pObject.removeNoChoiceNameListener(pListener);
            break;
         default:
            super.removeStringAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }

   @Override
   protected void initAnyAttributeValue(final T pObject, final int pAttributeId,
         final Object pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case SELECTED_CHOICE_ATTRIBUTE_ID:
            // The two any-typed attributes take arbitrary Objects; no type is checked before the
            // value is stored.
            pObject.mSelectedChoice = pValue;
            break;
         case CHOICES_ATTRIBUTE_ID:
            pObject.mChoices = pValue;
            break;
         default:
            super.initAnyAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public Object getAnyAttributeValue(final T pObject, final int pAttributeId) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case SELECTED_CHOICE_ATTRIBUTE_ID:
            // For example, a call with CHOICES_ATTRIBUTE_ID returns pObject.getChoices(), while an
            // id from an unrelated class reaches WidgetClass.getAnyAttributeValue.
            return pObject.getSelectedChoice();
         case CHOICES_ATTRIBUTE_ID:
            return pObject.getChoices();
         default:
            return super.getAnyAttributeValue(pObject, pAttributeId);
      }
   }

   @Override
   public void setAnyAttributeValue(final T pObject, final int pAttributeId,
         final Object pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case SELECTED_CHOICE_ATTRIBUTE_ID:
            pObject.setSelectedChoice(pValue);
            break;
         case CHOICES_ATTRIBUTE_ID:
            pObject.setChoices(pValue);
            break;
         default:
            super.setAnyAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void doSetAnyAttributeValue(final T pObject, final int pAttributeId,
         final Object pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case SELECTED_CHOICE_ATTRIBUTE_ID:
            pObject.doSetSelectedChoice(pValue);
            break;
         case CHOICES_ATTRIBUTE_ID:
            pObject.doSetChoices(pValue);
            break;
         default:
            super.doSetAnyAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void addAnyAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent<Object>> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case SELECTED_CHOICE_ATTRIBUTE_ID:
            pObject.addSelectedChoiceListener(pListener);
            break;
         case CHOICES_ATTRIBUTE_ID:
            pObject.addChoicesListener(pListener);
            break;
         default:
            super.addAnyAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }

   @Override
   public void removeAnyAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent<Object>> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case SELECTED_CHOICE_ATTRIBUTE_ID:
            pObject.removeSelectedChoiceListener(pListener);
            break;
         case CHOICES_ATTRIBUTE_ID:
            pObject.removeChoicesListener(pListener);
            break;
         default:
            super.removeAnyAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }

   @Override
   protected void initEnumAttributeValue(final T pObject, final int pAttributeId,
         final EnumValue pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case ICON_TEXT_MODE_ATTRIBUTE_ID:
            // The cast throws ClassCastException if an EnumValue of another enum type is passed
            // with this id; the set and doSet methods below cast the same way.
            pObject.mIconTextMode = (IconTextMode) pValue;
            break;
         default:
            super.initEnumAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public EnumValue getEnumAttributeValue(final T pObject, final int pAttributeId) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case FOCUS_STATE_ATTRIBUTE_ID:
            // Focus state is inherited and is only read here; set, doSet and the listener methods
            // pass its id to super.
            return pObject.getFocusState();
         case ICON_TEXT_MODE_ATTRIBUTE_ID:
            return pObject.getIconTextMode();
         default:
            return super.getEnumAttributeValue(pObject, pAttributeId);
      }
   }

   @Override
   public void setEnumAttributeValue(final T pObject, final int pAttributeId,
         final EnumValue pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case ICON_TEXT_MODE_ATTRIBUTE_ID:
            // A null pValue passes the cast, so null reaches setIconTextMode unchanged.
            pObject.setIconTextMode((IconTextMode) pValue);
            break;
         default:
            super.setEnumAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void doSetEnumAttributeValue(final T pObject, final int pAttributeId,
         final EnumValue pValue) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case ICON_TEXT_MODE_ATTRIBUTE_ID:
            pObject.doSetIconTextMode((IconTextMode) pValue);
            break;
         default:
            super.doSetEnumAttributeValue(pObject, pAttributeId, pValue);
            break;
      }
   }

   @Override
   public void addEnumAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case ICON_TEXT_MODE_ATTRIBUTE_ID:
            pObject.addIconTextModeListener(pListener);
            break;
         default:
            super.addEnumAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }

   @Override
   public void removeEnumAttributeListener(final T pObject, final int pAttributeId,
         final EventListener<? super ValueChangedEvent> pListener) {
      assert ChooserWidgetsModule.check(pObject != null);
      assert ChooserWidgetsModule.check(pAttributeId != 0);
      switch (pAttributeId) {
         case ICON_TEXT_MODE_ATTRIBUTE_ID:
            pObject.removeIconTextModeListener(pListener);
            break;
         default:
            super.removeEnumAttributeListener(pObject, pAttributeId, pListener);
            break;
      }
   }
}
