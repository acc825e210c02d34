/*
 * Describes, for the reflection layer, a widget class with two one-to-one relationships: its
 * monitor preferences and its selected monitor configuration. CLASS_DEFINITION is the single
 * descriptor instance, and doAddMembers registers both relationship definitions as members after
 * the inherited ones. Each relationship method switches on the relationship id and calls the
 * widget's typed accessor, passing any id it does not handle to WidgetClass. The two definitions
 * are built lazily on first request and cached in static fields, so subclass descriptors reuse the
 * same definitions.
 */
package com.drarovan.widget.prefs.monitors;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

/**
 * The type parameter lets subclass descriptors keep their own widget type in the typed
 * relationship methods while reusing this routing.
 */
public class ConnectedMonitorConfigurationSelectorWidgetClass<T extends ConnectedMonitorConfigurationSelectorWidget>
        extends WidgetClass<T> {

    public static final String CLASS_NAME = "connected_monitor_configuration_selector_widget";

    public static final String FULL_CLASS_NAME =
            "gui_preferences_widgets.connected_monitor_configuration_selector_widget";

    public static final int CLASS_ID = 2393;

    public static final ConnectedMonitorConfigurationSelectorWidgetClass<ConnectedMonitorConfigurationSelectorWidget> CLASS_DEFINITION =
            new ConnectedMonitorConfigurationSelectorWidgetClass<>();

    public static final String MONITOR_PREFERENCES_RELATIONSHIP_NAME = "monitor_preferences";

    public static final int MONITOR_PREFERENCES_RELATIONSHIP_ID = 8471;

    /**
     * Cached by getMonitorPreferencesRelationshipDefinition on first call and never reset
     * afterwards.
     */
    private static OneToOneRelationshipDefinition<? extends MonitorPreferences> MONITOR_PREFERENCES_DEFINITION = null;

    public static final String SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_NAME =
            "selected_monitor_configuration";

    public static final int SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID = 8472;

    private static OneToOneRelationshipDefinition<? extends MonitorConfiguration>
            SELECTED_MONITOR_CONFIGURATION_DEFINITION = null;

    /**
     * Used only for CLASS_DEFINITION, with this class's own name and id.
     */
    private ConnectedMonitorConfigurationSelectorWidgetClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass descriptor register under its own name and id while inheriting these
     * members.
     */
    protected ConnectedMonitorConfigurationSelectorWidgetClass(String className,
            int classId) {
        super(className, classId);
    }

    public void initParentClass() {
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    /**
     * The superclass adds its members first, so the two relationships come after the inherited
     * ones in the list.
     */
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        addMember(getMonitorPreferencesRelationshipDefinition(), members);
        addMember(getSelectedMonitorConfigurationRelationshipDefinition(), members);
    }

    public void addInvariants() {
        super.addInvariants();
    }

    public Class<? extends ConnectedMonitorConfigurationSelectorWidget>
    getJavaClass() {
        return ConnectedMonitorConfigurationSelectorWidget.class;
    }

    /**
     * Returns a bare widget; relationship values are filled in afterwards, for example through
     * initOneToOneRelationshipValue.
     */
    protected ConnectedMonitorConfigurationSelectorWidget allocate() {
        return new ConnectedMonitorConfigurationSelectorWidget();
    }

    /**
     * Returning false marks this as a concrete class whose instances allocate can create.
     */
    public boolean isAbstract() {
        return false;
    }

    public String getCategory() {
        return "monitors";
    }

    /**
     * Builds the definition on first call and returns the same object afterwards. It passes
     * CLASS_DEFINITION as the owning class, so it must not run before the static CLASS_DEFINITION
     * field has been assigned. The relationship targets MonitorPreferences with shared ownership.
     */
    public OneToOneRelationshipDefinition<? extends MonitorPreferences>
    getMonitorPreferencesRelationshipDefinition() {
        if (MONITOR_PREFERENCES_DEFINITION == null) {
            MONITOR_PREFERENCES_DEFINITION =
                    new OneToOneRelationshipDefinition<>(
                            MONITOR_PREFERENCES_RELATIONSHIP_NAME, MONITOR_PREFERENCES_RELATIONSHIP_ID,
                            CLASS_DEFINITION, MonitorPreferencesClass.CLASS_DEFINITION,
                            Ownership.SHARED, "monitor_preferences", false,
                            257);
        }

        // The check runs only when assertions are enabled.
        assert GuiPreferencesWidgetsModule.check(MONITOR_PREFERENCES_DEFINITION != null);
        return MONITOR_PREFERENCES_DEFINITION;
    }

    /**
     * Same lazy caching as the monitor preferences definition. It targets MonitorConfiguration
     * with shared ownership, and its boolean flag is true where the other definition passes false.
     */
    public OneToOneRelationshipDefinition<? extends MonitorConfiguration>
    getSelectedMonitorConfigurationRelationshipDefinition() {
        if (SELECTED_MONITOR_CONFIGURATION_DEFINITION == null) {
            SELECTED_MONITOR_CONFIGURATION_DEFINITION =
                    new OneToOneRelationshipDefinition<>(
                            SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_NAME, SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID,
                            CLASS_DEFINITION, MonitorConfigurationClass.CLASS_DEFINITION,
                            Ownership.SHARED, "selected_monitor_configuration", true,
                            394);
        }

        assert GuiPreferencesWidgetsModule.check(SELECTED_MONITOR_CONFIGURATION_DEFINITION != null);
        return SELECTED_MONITOR_CONFIGURATION_DEFINITION;
    }

    /**
     * Stores the value straight into the widget's fields and does not go through the setters used
     * by setOneToOneRelationshipValue. The value is cast without a check, so a value of the wrong
     * type throws ClassCastException.
     */
    protected void initOneToOneRelationshipValue(T object, int relationshipId,
            ModelObject value) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        // An id of zero is rejected; every valid relationship id here is nonzero.
        assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {

            case MONITOR_PREFERENCES_RELATIONSHIP_ID :
                object.mMonitorPreferences = (MonitorPreferences) value;
                break;

            case SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID :
                object.mSelectedMonitorConfiguration = (MonitorConfiguration) value;
                break;

            default :
                super.initOneToOneRelationshipValue(object, relationshipId, value);
                break;
        }
    }

    /**
     * Answers the inherited parent widget and background color ids, plus both of this class's ids,
     * by calling the widget's getters directly. Any other id is passed to the superclass.
     */
    public ModelObject getOneToOneRelationshipValue(T object,
            int relationshipId) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {

            case PARENT_WIDGET_RELATIONSHIP_ID :
                return object.getParentWidget();

            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                return object.getBackgroundColor();

            case MONITOR_PREFERENCES_RELATIONSHIP_ID :
                return object.getMonitorPreferences();

            case SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID :
                return object.getSelectedMonitorConfiguration();

            default :
                return super.getOneToOneRelationshipValue(object, relationshipId);
        }
    }

    /**
     * Only the inherited parent widget and background color ids and the selected monitor
     * configuration id are dispatched to setters here. The monitor preferences id falls to the
     * default branch like any other unlisted id.
     */
    public void setOneToOneRelationshipValue(T object, int relationshipId,
            ModelObject value) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {

            case PARENT_WIDGET_RELATIONSHIP_ID :
                object.setParentWidget((Widget) value);
                return;

            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                object.setBackgroundColor((ColorStyle) value);
                return;

            case SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID :
                object.setSelectedMonitorConfiguration((MonitorConfiguration) value);
                return;

            default :
                super.setOneToOneRelationshipValue(object, relationshipId,
                        value);
        }
    }

    /**
     * Calls doSetSelectedMonitorConfiguration rather than the public setter used by
     * setOneToOneRelationshipValue. All other ids are handled by the superclass.
     */
    public void doSetOneToOneRelationshipValue(T object, int relationshipId,
            ModelObject value) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {

            case SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID :
                object.doSetSelectedMonitorConfiguration((MonitorConfiguration) value);
                return;

            default :
                super.doSetOneToOneRelationshipValue(object, relationshipId, value);
        }
    }

    /**
     * The raw EventListener casts drop the generic parameter so the listener fits each widget add
     * method. The element type is therefore not checked by the compiler at these calls.
     */
    protected void addOneToOneRelationshipListener(T object,
            int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {

            case PARENT_WIDGET_RELATIONSHIP_ID :
                object.addParentWidgetListener((EventListener) listener);
                return;

            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                object.addBackgroundColorListener((EventListener) listener);
                return;

            case SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID :
                object.addSelectedMonitorConfigurationListener((EventListener) listener);
                return;

            default :
                super.addOneToOneRelationshipListener(object, relationshipId,
                        listener);
        }
    }

    /**
     * Covers the same ids as addOneToOneRelationshipListener, so every listener added through this
     * class can also be removed through it.
     */
    protected void removeOneToOneRelationshipListener(T object,
            int relationshipId,
            EventListener<? super ValueChangedEvent<ModelObject>> listener) {
        assert GuiPreferencesWidgetsModule.check(object != null);
        assert GuiPreferencesWidgetsModule.check(relationshipId != 0);

        switch (relationshipId) {

            case PARENT_WIDGET_RELATIONSHIP_ID :
                object.removeParentWidgetListener((EventListener) listener);
                return;

            case BACKGROUND_COLOR_RELATIONSHIP_ID :
                object.removeBackgroundColorListener((EventListener) listener);
                return;

            case SELECTED_MONITOR_CONFIGURATION_RELATIONSHIP_ID :
                object.removeSelectedMonitorConfigurationListener((EventListener) listener);
                return;

            default :
                super.removeOneToOneRelationshipListener(object,
                        relationshipId, listener);
        }
    }
}
