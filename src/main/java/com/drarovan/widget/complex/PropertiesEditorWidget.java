/*
 * Shows an editor for the properties of whatever object is set as the data model. On connect, the
 * configured PropertyProvider lists the object's properties, the subclass turns that list into one
 * contents widget via createContentsWidget, and that widget becomes the child. On disconnect the
 * child is detached and disposed. Editors for single properties come first from a configurable
 * factory, otherwise from a popup chooser for enums or the application's default editor. When a
 * multi-selection list is set, edits are applied to the same property of every selected object.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.base.values.delegate.DelegatingBooleanValue;
import com.drarovan.base.values.delegate.DelegatingRealValue;
import com.drarovan.base.values.delegate.DelegatingStringValueWithSlave;
import com.drarovan.base.values.delegate.DelegatingValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.DoubleAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.complex.iface.IPropertiesEditorWidget;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public abstract class PropertiesEditorWidget extends PropertiesEditorWidgetBase implements IPropertiesEditorWidget {
  protected PropertiesEditorWidget() {
  }
  
  protected final void initPropertiesEditorWidget() {
    super.initCellWidget();
  
    this.initPropertiesEditorWidgetProperties();
  }
  
  protected abstract Widget createContentsWidget(Object obj, List<Property<?>> list);
  
  @Override
  protected void connectToDataModel(Object objectToConnect) {
    super.connectToDataModel(objectToConnect);
    // A second connect without a disconnect in between would trip this.
    // PropertiesEditorWidgetBase.doSetDataModel always disconnects the old object before
    // connecting the new one.
    assert GuiToolkitCoreProject.nick(mPropertiesBox == null);
    var properties = new ArrayList<Property<?>>();
    mPropertyProvider.provide(objectToConnect, properties::add);
    mPropertiesBox = createContentsWidget(objectToConnect, properties);
    setChildWidget(mPropertiesBox);
    repaint();
  }
  
  
  @Override
  protected void disconnectFromDataModel(Object objectToDisconnect) {
    assert GuiToolkitCoreProject.nick(mPropertiesBox != null);
    // The box is detached from this widget before it is disposed, and the field is cleared so the
    // next connect's null check holds.
    setChildWidget(null);
    mPropertiesBox.dispose();
    mPropertiesBox = null;
    super.disconnectFromDataModel(objectToDisconnect);
  }
  
  
  
  
  public PropertyProvider getPropertyProvider() {
    return mPropertyProvider;
  }
  
  
  public void setPropertyProvider(PropertyProvider propertyProvider) {
    mPropertyProvider = propertyProvider;
  }
  
  
  /**
   * A wrapper is returned only when a multi-selection list is set and the property is a bool,
   * string, double or enum attribute; in every other case p itself is the value. Each wrapper
   * overrides only its setter, so reads go through the delegating base built on p while writes are
   * fanned out to the selection.
   */
  private Value createMultiSelectionValueAdapter(Property<?> p) {
    if (this.mMultiselectionItems != null) {
      // Captured when the adapter is created, so a later setMultiSelectionItems does not reach
      // existing adapters. The list's current contents are still read on every write.
      final ListValue<? extends IModelObject> capturedSelection = this.mMultiselectionItems;
      final int propertyID = p.getDefinition().getID();
      if (p instanceof BoolAttribute) {
        BoolAttribute boolAttribute = (BoolAttribute) p;
  
        return new DelegatingBooleanValue(boolAttribute) {
          @Override
          public void setValue(Boolean value) {
            applyToPropertyInMultiSelection(capturedSelection, propertyID, (item, p1) -> p1.setValue(value));
          }
        };
      } else if (p instanceof StringAttribute) {
        StringAttribute attribute = (StringAttribute) p;
  
        return new DelegatingStringValueWithSlave(attribute) {
          @Override
          public void setValue(String value) {
            applyToPropertyInMultiSelection(capturedSelection, propertyID, (item, p) -> p.setValue(value));
          }
        };
      } else if (p instanceof DoubleAttribute) {
        DoubleAttribute attribute = (DoubleAttribute) p;
  
        return new DelegatingRealValue<Double>(attribute) {
          @Override
          public void setDoubleValue(double value) {
            applyToPropertyInMultiSelection(capturedSelection, propertyID, (item, p) -> p.setValue(value));
          }
        };
      } else if (p instanceof EnumAttribute) {
        EnumAttribute attribute = (EnumAttribute) p;
  
        return new DelegatingValue<EnumValue>(attribute) {
          
          @Override
          public void setValue(EnumValue value) {
            PropertiesEditorWidget.this.applyToPropertyInMultiSelection(capturedSelection, propertyID, (instance, p) -> p.setValue(value));
          }
        };
      }
    }
    return p;
  }
  
  
  /**
   * For each selected item, asks the provider for all of that item's properties and applies the
   * accessor to those whose definition ID equals propertyID. Example: three selected objects that
   * each expose a property with ID 42 get setValue called three times, once per object; objects
   * without such a property are left unchanged. The provider is fetched at write time, so a
   * provider replaced after the adapter was built is the one used.
   */
  private void applyToPropertyInMultiSelection(ListValue<? extends IModelObject> selectionItems, int propertyID, BiConsumer<IModelObject, Property> pAccessor) {
    for (IModelObject multiSelectItem : selectionItems.getValue()) {
      PropertyProvider provider = getPropertyProvider();
      provider.provide(multiSelectItem, p -> {
        if (p.getDefinition().getID() == propertyID) {
          pAccessor.accept(multiSelectItem, p);
        }
      });
    }
  }
  
  
  protected Widget createWidgetForProperty(Property<?> property) {
    // A non-null widget from the factory wins, and then no multi-selection adapter is created.
    var generalWidget = mConfigurableEditorFactory.createWidget(property);
    if (generalWidget != null) {
      return generalWidget;
    } else {
      Value valueAdapter = createMultiSelectionValueAdapter(property);
  
      if (property instanceof EnumAttribute ea) {
        return PopupChooserWidget.create(valueAdapter, new ConstantListValue<>(ea.getDefinition().getEnumDefinition().getValues()));
      } else {
        return GUIApplication.getInstance().createDefaultEditorWidget(valueAdapter);
      }
    }
  }
  
  
  public ConfigurableWidgetFactory getConfigurableEditorFactory() {
    return mConfigurableEditorFactory;
  }
  
  ConfigurableWidgetFactory mConfigurableEditorFactory = new ConfigurableWidgetFactory();
  private Widget mPropertiesBox;
  private PropertyProvider mPropertyProvider = DefaultPropertyProvider.getInstance();
  private ListValue<? extends IModelObject> mMultiselectionItems;
  
  
  public void setMultiSelectionItems(ListValue<? extends IModelObject> multiselectionItems) {
    mMultiselectionItems = multiselectionItems;
  }
}
