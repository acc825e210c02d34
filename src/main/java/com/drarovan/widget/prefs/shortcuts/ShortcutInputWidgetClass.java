/*
 * Describes ShortcutInputWidget to the reflection layer. On top of the members inherited from
 * CellWidgetClass, it registers one string attribute for the text shown when the field is empty
 * and one parameterless shortcut-changed signal. Each accessor switches on the attribute or signal
 * id and forwards the ids this class owns to the matching widget method; the get, set and listener
 * paths also handle the tooltip id. Every other id falls through to the superclass. Both member
 * definitions are static, created on first request and owned by CLASS_DEFINITION.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.VoidType;
import com.drarovan.widget.base.CellWidgetClass;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.event.ShortcutInputWidgetShortcutChangedEvent;

import java.util.List;

/**
 * T is bounded by ShortcutInputWidget so every dispatcher can call the widget's accessors directly
 * without casting.
 */
public class ShortcutInputWidgetClass<T extends ShortcutInputWidget> extends CellWidgetClass<T>
{
   /**
    * Used only to build the CLASS_DEFINITION singleton with this class's own name and id.
    */
   private ShortcutInputWidgetClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Lets subclass definitions supply their own name and id while reusing this dispatch code.
    */
   protected ShortcutInputWidgetClass(String className, int classId)
   {
      super(className, classId);
   }

   @Override
   public void initParentClass()
   {
      // Makes the reflection parent the CellWidgetClass definition, mirroring the Java superclass.
      setParentClass(com.drarovan.widget.base.CellWidgetClass.CLASS_DEFINITION);
   }
   
   @Override
   protected void doAddMembers(List<MemberDefinition> memberDefinitions)
   {
      // Inherited members are added first; each getter below creates its definition the first time
      // it is called.
      super.doAddMembers(memberDefinitions);
      addMember(getTextToShowWhenEmptyAttributeDefinition(), memberDefinitions);
      addMember(getShortcutChangedOperationDefinition(), memberDefinitions);
   }
   
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   @Override
   public Class<? extends ShortcutInputWidget> getJavaClass()
   {
      // Returns the base widget class for every T unless a subclass definition overrides this.
      return ShortcutInputWidget.class;
   }
   
   @Override
   public boolean isAbstract()
   {
      return true;
   }
   
   @Override
   public String getCategory()
   {
      return "shortcuts";
   }
   
   public StringAttributeDefinition getTextToShowWhenEmptyAttributeDefinition()
   {
      // Created on first call; the owner passed is CLASS_DEFINITION even when a subclass
      // definition calls this, so the attribute always belongs to this class's definition.
      if (TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION == null)
      {
         TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION = new StringAttributeDefinition(TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME,
            TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE,
               394);
      }
      // GuiPreferencesWidgetsModule.check runs only when the JVM has assertions enabled.
      assert GuiPreferencesWidgetsModule.check(TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION != null);
      return TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION;
   }
   
   public SignalDefinition<ShortcutInputWidgetShortcutChangedEvent> getShortcutChangedOperationDefinition()
   {
      if ( SHORTCUT_CHANGED_DEFINITION == null)
      {
         // Declared with VoidType and an empty parameter array, so the signal takes no parameters
         // and its event carries only the widget.
         SHORTCUT_CHANGED_DEFINITION = new SignalDefinition<ShortcutInputWidgetShortcutChangedEvent>(SHORTCUT_CHANGED_SIGNAL_NAME, SHORTCUT_CHANGED_SIGNAL_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[] { }, false);
      }
      assert GuiPreferencesWidgetsModule.check(SHORTCUT_CHANGED_DEFINITION != null);
      return SHORTCUT_CHANGED_DEFINITION;
   }
   
   @Override
   protected void initStringAttributeValue( T object, int attributeId, String value)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      // Id 0 is never a valid attribute id, so it is rejected before dispatch.
      assert GuiPreferencesWidgetsModule.check(attributeId != 0);
      switch(attributeId)
      {
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
         // Writes the field directly instead of calling setTextToShowWhenEmpty, so none of the
         // setter's logic runs during initialization.
         object.mTextToShowWhenEmpty = value;
         break;
      default:
         super.initStringAttributeValue(object, attributeId, value);
         break;
      }
   }
   
   @Override
   public String getStringAttributeValue(T object, int attributeId)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
      // Here and in set, add and remove listener, the tooltip text maps to the tooltip accessors.
      // initStringAttributeValue and doSetStringAttributeValue leave it to the superclass.
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
         return object.getTooltipText();
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
         return object.getTextToShowWhenEmpty();
      default:
         return super.getStringAttributeValue(object, attributeId);
      }
   }
   
   @Override
   public void setStringAttributeValue(T object, int attributeId, String newValue)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
         object.setTooltipText(newValue);
         break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
         // The public setter is used here, while doSetStringAttributeValue below calls
         // doSetTextToShowWhenEmpty; any difference between them lies in the widget.
         object.setTextToShowWhenEmpty(newValue);
         break;
      default:
         super.setStringAttributeValue(object, attributeId, newValue);
         break;
      }
   }
   
   @Override
   public void doSetStringAttributeValue(T object, int attributeId, String newValue)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
         // Unlike setStringAttributeValue, this path has no tooltip case, so the tooltip id
         // reaches the superclass here.
         object.doSetTextToShowWhenEmpty(newValue);
         break;
      default:
         super.doSetStringAttributeValue(object, attributeId, newValue);
         break;
      }
   }
   
   @Override
   public void addStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
         object.addTooltipTextListener(listener);
         break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
         // Listeners receive ValueChangedEvent<String> for this attribute; removal below must pass
         // the same listener.
         object.addTextToShowWhenEmptyListener(listener);
         break;
      default:
         super.addStringAttributeListener(object, attributeId, listener);
         break;
      }
   }
   
   @Override
   public void removeStringAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<String>> listener)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(attributeId != 0);
      switch (attributeId) {
      case TOOLTIP_TEXT_ATTRIBUTE_ID:
         object.removeTooltipTextListener(listener);
         break;
      case TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID:
         object.removeTextToShowWhenEmptyListener(listener);
         break;
      default:
         super.removeStringAttributeListener(object, attributeId, listener);
         break;
      }
   }
   
   @Override
   protected Object createSignalEvent(T object, int signalId, Object[] eventParameters)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(signalId != 0);
      switch (signalId)
      {
      case SHORTCUT_CHANGED_SIGNAL_ID:
         // eventParameters is not read because the signal declares no parameters; the event wraps
         // only the widget.
         return new ShortcutInputWidgetShortcutChangedEvent(object);
      default:
         // Any other signal id yields null here and is not passed to the superclass.
         return null;
      }
   }
   
   @Override
   protected void fireSignal(T object, int signalId, Object event)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(signalId != 0);
      assert GuiPreferencesWidgetsModule.check(event != null);
      switch (signalId) {
      case SHORTCUT_CHANGED_SIGNAL_ID:
         // The cast holds because createSignalEvent builds this event type for this id; a null
         // event is rejected by the assert above.
         object.fireShortcutChanged((ShortcutInputWidgetShortcutChangedEvent)event);
         break;
      default:
         super.fireSignal(object, signalId, event);
         break;
      }
   }
   
   @Override
   protected void addSignalListener(T object, int signalId, EventListener listener)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(signalId != 0);
      switch (signalId) {
      case SHORTCUT_CHANGED_SIGNAL_ID:
         // Listeners added here are the ones notified by fireShortcutChanged.
         object.addShortcutChangedListener(listener);
         break;
      default:
         super.addSignalListener(object, signalId, listener);
         break;
      }
   }
   
   @Override
   protected void removeSignalListener(T object, int signalId, EventListener listener)
   {
      assert GuiPreferencesWidgetsModule.check(object != null);
      assert GuiPreferencesWidgetsModule.check(signalId != 0);
      switch (signalId) {
      case SHORTCUT_CHANGED_SIGNAL_ID:
         // Mirrors addSignalListener so a listener can be detached by the same id.
         object.removeShortcutChangedListener(listener);
         break;
      default:
         super.removeSignalListener(object, signalId, listener);
         break;
      }
   }
   
   public static final String CLASS_NAME = "shortcut_input_widget";
   public static final String FULL_CLASS_NAME = "gui_preferences_widgets.shortcut_input_widget";
   /**
    * These ids are the keys every switch in this class dispatches on; an id matching one of them
    * is handled here before the superclass sees it.
    */
   public static final int CLASS_ID = 2404;
   /**
    * The singleton is built during static initialization through the private constructor and is
    * the owner passed to both member definitions.
    */
   public static final ShortcutInputWidgetClass<ShortcutInputWidget> CLASS_DEFINITION = new ShortcutInputWidgetClass<ShortcutInputWidget>();
   public static final String TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_NAME = "text_to_show_when_empty";
   public static final int TEXT_TO_SHOW_WHEN_EMPTY_ATTRIBUTE_ID = 8482;
   /**
    * Stays null until getTextToShowWhenEmptyAttributeDefinition first runs.
    */
   private static StringAttributeDefinition TEXT_TO_SHOW_WHEN_EMPTY_DEFINITION = null;
   /**
    * This signal is fired whenever the shortcut in the field changes.
    */
   public static final String SHORTCUT_CHANGED_SIGNAL_NAME = "shortcut_changed";
   public static final int SHORTCUT_CHANGED_SIGNAL_ID = 8483;
   /**
    * Stays null until getShortcutChangedOperationDefinition first runs.
    */
   private static SignalDefinition<ShortcutInputWidgetShortcutChangedEvent> SHORTCUT_CHANGED_DEFINITION = null;
}
