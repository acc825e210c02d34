/*
 * Builds editor widgets for styles through a shared ConfigurableWidgetFactory. The factory maps
 * ColorStyle to a dedicated ColorStyleEditorWidget and any other Style to a generic editor
 * assembled by reflection. The generic editor is a vertical box of rows: addReflectionBasedWidgets
 * adds one row per element. For model objects without a dedicated editor, it then walks their
 * properties. addReflectionBasedWidgetsForProperty recurses back, one indent deeper, for list
 * items, editable attributes and nested model objects.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.values.ListValue;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.Style;

import java.util.ArrayList;
import java.util.List;

public class StyleEditorFactory {

    public static final ConfigurableWidgetFactory FACTORY;

    static
    {
        ConfigurableWidgetFactory factory = new ConfigurableWidgetFactory();
        // Each ColorStyle gets a freshly created editor bound to it through setStyle.
        factory.register(ColorStyle.class, colorStyle -> {
            final ColorStyleEditorWidget colorStyleEditorWidget = ColorStyleEditorWidget.create();
            colorStyleEditorWidget.setStyle(colorStyle);
            return colorStyleEditorWidget;
        });
        factory.register(Style.class, style -> createGenericReflectionBasedEditor(style));

        FACTORY = factory;
    }

    private static Widget createGenericReflectionBasedEditor(Style style) {
        // The top-level style gets no name label and indent 0; nested rows are appended to this
        // same box.
        BoxWidget vbox = BoxWidget.createVertical(3);
        addReflectionBasedWidgets(vbox, style, null, 0);
        vbox.setHeightResizePolicy(PreferredLengthPolicy.getInstance());
        return vbox;
    }


    private static void addReflectionBasedWidgets(final BoxWidget vbox,
                                                  final ModelElement object, String name, int indent) {

        String objectName="";
        if(object instanceof Style) {
            Style style=(Style) object;
            objectName=style.getName();
        }

        final BoxWidget hbox= BoxWidget.createHorizontal(3);
        // Each indent level shifts the row by 20, and the name cell shrinks by the same amount so
        // that gap plus label stays 200 wide; indent 2 gives a 40 gap and a 160 label.
        if(indent>0)
            hbox.addGap(indent*20);

        if(name!=null)
        {
            final ExpandableCellWidget expandableCellWidget= ExpandableCellWidget.create(TextLabelWidget.createLight(name), true, false);
            expandableCellWidget.setWidthResizePolicy(new FixedLengthPolicy(200-indent*20));
            hbox.addChildWidget(expandableCellWidget);
        }


        // A miniature is preferred, and the application's default editor is tried only when the
        // miniature factory returns null; if both return null, the row has no editor widget.
        final Widget widget=StyleMiniatureFactory.FACTORY.createWidget(object);
        if(widget!=null)
            hbox.addChildWidget(widget);
        else
        {
            final Widget defaultEditorWidget = GUIApplication.getInstance().createDefaultEditorWidget(object);
            if (defaultEditorWidget != null)
                hbox.addChildWidget(defaultEditorWidget);
        }
        // The bold name label is always added, empty for elements that are not a Style.
        hbox.addChildWidget(TextLabelWidget.createBoldLight(objectName));

        vbox.addChildWidget(hbox);

        // ColorStyle rows stop here since they have a dedicated editor; property rows are added to
        // the box after their owner's row.
        if(!hasDedicatedEditor(object) && object instanceof ModelObject)
        {
            // Loops over a copy of the property collection, so the loop is unaffected if that
            // collection changes while widgets are created.
            final List<Property<?>> properties = new ArrayList<>(((ModelObject)object).getProperties());
            for(Property<?> property : properties)
                addReflectionBasedWidgetsForProperty(vbox, property, indent);
        }
    }

    private static boolean hasDedicatedEditor(ModelElement object) {

        if(object instanceof ColorStyle)
            return true;
        return false;
    }


    private static void addReflectionBasedWidgetsForProperty(final BoxWidget vbox, Property<?> property, int indent) {

        final Object value=property.getValue();


        if(value instanceof ColorStyle) {
            Style style = (Style) value;
        }
        // The ListValue test comes first, so a list-valued attribute is expanded item by item
        // rather than shown as one attribute row; list items get no name label, and items that are
        // not model objects are skipped.
        if(value instanceof ListValue)
        {
            final ListValue<?> listValue=(ListValue) value;
            final int N=listValue.getCount();
            for(int i=0;i<N;i++)
            {
                Object item=listValue.getItemAt(i);
                if(item instanceof ModelObject)
                {
                    ModelObject modelObject=(ModelObject) item;
                    addReflectionBasedWidgets(vbox, modelObject,null, indent+1);
                }
            }
        }
        else
        if(property instanceof Attribute)
        {
            Attribute attribute=(Attribute) property;
            // Read-only and transient attributes are left out; the attribute itself is passed as
            // the element, so its row holds a miniature or default editor for that attribute.
            if(attribute.isSettable() && !attribute.isTransient())
                addReflectionBasedWidgets(vbox,property, property.getName(), indent + 1);
        }
        else
        if(value instanceof ModelObject)
            addReflectionBasedWidgets(vbox,(ModelObject) value, property.getName(), indent + 1);
    }
}
