/*
 * Shows a list of choices as radio items inside a vertical DynamicBoxWidget, whose data model is
 * the choices list. The box's factory builds one RadioMenuItemWidget per choice and stores that
 * choice in the item's mChoice. When the selected choice changes, the item for the old choice is
 * unselected and the item for the new one is selected. Choices may be given as a ListValue, an
 * array, a List, an EnumAttribute or an Int32Value range. Any other type throws
 * UnsupportedOperationException.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.menu.iface.IRadioMenuWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * A RadioMenuWidget is a generic way for selecting from a list of choices. Each choice is made
 * visible in a RadioMenuItemWidget.<br/>
 */
public class RadioMenuWidget extends RadioMenuWidgetBase implements IRadioMenuWidget {
    public static RadioMenuWidget create() {
        RadioMenuWidget object = new RadioMenuWidget();
        object.initRadioMenuWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    public static <T> RadioMenuWidget create(Value<? extends T> selectedChoice, ListValue<? extends T> choices) {
        RadioMenuWidget widget = create();
        widget.setChoices(choices);
        // The choices are set before the selected choice is bound, so the items already exist when
        // the first selection arrives.
        automate(widget.getSelectedChoiceAttribute(), selectedChoice);
        return widget;
    }

    public static RadioMenuWidget create(EnumAttribute<?> selectedChoice) {
        // The enum's defined values become a constant choice list, and the attribute itself
        // supplies the selection.
        return create(selectedChoice, new ConstantListValue(selectedChoice.getDefinition().getEnumDefinition().getValues()));
    }

    protected final void initRadioMenuWidget() {
        initCellWidget();
        initRadioMenuWidgetProperties();
        // mWidgetFactory already exists here because field initializers run in the constructor,
        // before create calls this method. The box must exist before any choices are set, since
        // choicesChanged and getMenuItem use it.
        mBoxWidget = DynamicBoxWidget.createVertical();
        mBoxWidget.setWidgetFactory(mWidgetFactory);
        setChildWidget(mBoxWidget);
    }

    protected RadioMenuWidget() {

    }

    protected RadioMenuItemWidget createRadioMenuItemWidget(Object choice) {
        StringValue label = null;
        if (mLabelProvider != null) {
            // This unchecked cast means the provider must accept every choice type in the list.
            label = ((LabelProvider<Object>) mLabelProvider).getLabel(choice);
        }
        if (label == null) {
            // Used when no provider is set or when the provider returns null for this choice.
            label = GUIApplication.getInstance().getDefaultLabel(choice);
        }
        RadioMenuItemWidget menuItem = RadioMenuItemWidget.create(label.getValue());
        String description = getLocalizedDescription(choice);
        if (description != null) {
            menuItem.setDescription(description);
        }
        return menuItem;
    }

    public LabelProvider<?> getLabelProvider() {
        return mLabelProvider;
    }

    public void setLabelProvider(LabelProvider<?> labelProvider) {
        // Labels are read only when items are created, and the assertion enforces setting the
        // provider before choices.
        assert GuiToolkitCoreProject.nick(mChoices == null, "Set the label provider before setting the choices");
        this.mLabelProvider = labelProvider;
    }

    protected void selectedChoiceChanged(Object oldChoice) {
        super.selectedChoiceChanged(oldChoice);

        if (oldChoice != null) {
            RadioMenuItemWidget oldItem = getMenuItem(oldChoice);
            if (oldItem != null) {
                // doSetIsSelected is used because setIsSelected on an item with a choice calls
                // back into setSelectedChoice on this menu.
                oldItem.doSetIsSelected(false);
            }
        }

        RadioMenuItemWidget newItem = getMenuItem(mSelectedChoice);
        if (newItem != null) {
            newItem.doSetIsSelected(true);
        }
    }

    public RadioMenuItemWidget getMenuItem(Object choice) {
        if (choice != null) {
            // A linear scan that returns the first item whose choice equals the argument. A null
            // choice, or one with no item, yields null.
            for (Widget menuItem : mBoxWidget.getChildWidgets()) {
                // Assumes every child is a RadioMenuItemWidget, as the box's factory produces.
                RadioMenuItemWidget radioMenuItem = (RadioMenuItemWidget) menuItem;
                if (choice.equals(radioMenuItem.mChoice)) {
                    return radioMenuItem;
                }
            }
        }
        return null;
    }

    @Override
    public ListValue<Object> getChoices() {
        return (ListValue<Object>) mChoices;
    }

    @Override
    public void setChoices(Object choices) {
        if (choices == null) {
            super.setChoices(null);
        } else if (choices instanceof ListValue) {
            super.setChoices(choices);
        } else {
            // For example, an array of three strings becomes a three-entry ConstantListValue. A
            // null result means the type is not supported.
            ListValue<?> listValue = createChoicesListValue(choices);
            if (listValue != null) {
                super.setChoices(listValue);
            } else {
                throw new UnsupportedOperationException("Unsupported type used for choices in RadioMenuWidget: " + choices.getClass());
            }
        }
    }

    @Override
    protected void choicesChanged(Object oldValue) {
        super.choicesChanged(oldValue);
        // Hands the new list to the box as its data model, and mWidgetFactory turns each entry
        // into an item.
        mBoxWidget.setDataModel(mChoices);
    }


    protected ListValue<?> createChoicesListValue(Object choices) {
        if (choices instanceof Object[]) {
            return new ConstantListValue((Object[])choices);
        } else if (choices instanceof List) {
            return new ConstantListValue((List<?>)choices);
        } else if (choices instanceof EnumAttribute<?>) {
            EnumAttribute<?> enumAttribute = (EnumAttribute<?>) choices;
            return new ConstantListValue(enumAttribute.getDefinition().getEnumDefinition().getValues());
        } else if (choices instanceof Int32Value) {
            Int32Value value = (Int32Value) choices;
            // The range is inclusive: minimum 1 and maximum 5 give count 5 and the values 1
            // through 5. The assertion below caps this below 100 when assertions are enabled.
            int count = 1 + value.getMaxValue().intValue() - value.getMinValue().intValue();
            assert GuiToolkitCoreProject.nick(count < 100);
            List<Integer> values = new ArrayList<>(count);
            for (int i = value.getMinValue().intValue(); i <= value.getMaxValue().intValue(); i++) {
                values.add(i);
            }
            return new ConstantListValue(values);
        }
        return null;
    }

    /**
     * A factory for RadioMenuItemWidget which assigns the choice from the dataModel to the menu item.
     */
    final private WidgetFactory<Object> mWidgetFactory = new WidgetFactory<Object>() {
        @Override
        public RadioMenuItemWidget createWidget(Object choice) {
            RadioMenuItemWidget menuItem = createRadioMenuItemWidget(choice);
            // Stored after creation so that getMenuItem and the item's setIsSelected can match the
            // item to its choice.
            menuItem.mChoice = choice;
            return menuItem;
        }
    };

    private DynamicBoxWidget mBoxWidget;
    private LabelProvider<?> mLabelProvider;
}
