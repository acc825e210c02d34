package com.drarovan.widget.factory;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up a factory by the data model's class: first the exact class, then its directly declared
 * interfaces, then its superclass chain.
 */
public class ConfigurableWidgetFactory implements WidgetFactory<Object> {

    public <T> void register(Class<T> dataModelType, WidgetFactory<? super T> factory) {
        assert GuiToolkitCoreProject.nick(dataModelType != null);
        assert GuiToolkitCoreProject.nick(factory != null);

        // Registering the same class again replaces the earlier factory.
        mRegisteredFactories.put(dataModelType, factory);
    }


    public <T> void register(Class<T> dataModelType, WidgetClass<? extends Widget> widgetClass) {
        register(dataModelType, new DefaultConstructorWidgetFactory(widgetClass));
    }


    @SuppressWarnings("unchecked")
    public <T> WidgetFactory<? super T> getWidgetFactory(Class<T> dataModelType) {
        WidgetFactory<?> widgetFactory = mRegisteredFactories.get(dataModelType);
        if (widgetFactory != null) {
            return (WidgetFactory<? super T>) widgetFactory;
        }

        // We have no factory for the given class, check if we have a factory for one of
        // the implemented interfaces:
        for (Class<?> iface : dataModelType.getInterfaces()) {
            // Recurses, so an interface's own super-interfaces are searched before the class's
            // superclass. Interfaces are tried in getInterfaces() order, and the first match wins.
            widgetFactory = getWidgetFactory(iface);
            if (widgetFactory != null) {
                return (WidgetFactory<? super T>) widgetFactory;
            }
        }

        // We have no factory for one of the interfaces, check if we have a factory for one of
        // the superclasses of the given class (if it is one of course):
        if (!dataModelType.isInterface()) {
            // Only classes get here; the chain ends at Object, whose superclass is null.
            Class<? super T> superClass = dataModelType.getSuperclass();
            if (superClass != null) {
                return getWidgetFactory(superClass);
            }
        }

        return null;
    }

    @Override
    public Widget createWidget(Object dataModel) {
        // The data model must be non-null because getClass() is called on it. With no matching
        // factory, null is returned.
        WidgetFactory widgetFactory = getWidgetFactory(dataModel.getClass());
        if (widgetFactory != null) {
            return widgetFactory.createWidget(dataModel);
        }

        return null;
    }

    private final Map<Class<?>, WidgetFactory<?>> mRegisteredFactories = new HashMap<>();

}
