package com.drarovan.widget.factory;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;

/**
 * Creates a widget based on the Reflection-inherent name information between a data class and its corresponding widget
 * class. The class definition of the data object and its parent class definitions are traversed one by one, and
 * widget classes matching that data object are sought in the widget model by adding a prefix and a suffix to the
 * name of each class definition respectively. For example, in the case of a widget factory
 * configured as {@code new ReflectionBasedWidgetFactory<>("", "_widget")} widget classes named
 * {@code DataObjectClassName_widget} and {@code DataObjectParentClassName_widget} are sought in that order.
 */
public class ReflectionBasedWidgetFactory<DataModelType extends IModelObject> implements WidgetFactory<DataModelType> {

    /**
     * Shared instance with an empty prefix and the suffix "_widget", so a data class named Foo
     * maps to Foo_widget.
     */
    public static ReflectionBasedWidgetFactory<IModelObject> getDefault() {
        return DEFAULT;
    }


    /**
     * @param widgetClassNamePrefix Prefix to be prepended to the name of the data class to get the widget class name.
     * @param widgetClassNameSuffix Suffix to be appended to the name of the data class to get the widget class name.
     */
    public ReflectionBasedWidgetFactory(String widgetClassNamePrefix, String widgetClassNameSuffix) {
        mWidgetClassNamePrefix = widgetClassNamePrefix;
        mWidgetClassNameSuffix = widgetClassNameSuffix;
    }

    @Override
    public Widget createWidget(DataModelType dataModel) {
        // The walk starts at the data object's own definition, so a widget for the most specific
        // class beats one for a parent class.
        ClassDefinition<? extends IModelObject> itemClassDefinition = dataModel.getDefinition();
        // The widget model is fetched on every call rather than cached.
        Model widgetModel = GUIApplication.getInstance().getWidgetModel();

        while (itemClassDefinition != null) {
            String itemClassName = itemClassDefinition.getName();
            String widgetClassName = mWidgetClassNamePrefix + itemClassName + mWidgetClassNameSuffix;

            ClassDefinition<? extends IModelObject> widgetClassDefinition = null;
            // Modules are searched in the order the widget model returns them. The first module
            // that defines the name wins.
            for (ModuleDefinition moduleDefinition : widgetModel.getModuleDefinitions()) {
                ClassDefinition<? extends ModelObject> classDefinition = moduleDefinition.getClassDefinition
                        (widgetClassName);
                if (classDefinition != null) {
                    widgetClassDefinition = classDefinition;
                    break;
                }
            }

            if (widgetClassDefinition != null) {
                // Any class found under the derived name must be a Widget; otherwise this cast
                // throws ClassCastException.
                Widget widget = (Widget) widgetClassDefinition.newInstance();
                ((Property) widget.getDataModelProperty()).setValue(dataModel);
                return widget;
            }

            // The loop ends when a definition has no parent.
            itemClassDefinition = itemClassDefinition.getParentClass();
        }

        // No class in the chain had a widget class with the derived name.
        return null;
    }


    private static final ReflectionBasedWidgetFactory<IModelObject> DEFAULT = new ReflectionBasedWidgetFactory<>("",
            "_widget");

    private final String mWidgetClassNamePrefix;
    private final String mWidgetClassNameSuffix;

}
