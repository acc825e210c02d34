/*
 * Chooses a label provider for a data object by its runtime class and delegates labelling to it.
 * Providers are registered per exact type. Lookup tries the exact class first, then each directly
 * implemented interface (recursing through its superinterfaces), then the superclass chain. It
 * returns the first hit, or null if nothing matches.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.HashMap;
import java.util.Map;

public class ConfigurableLabelProvider implements LabelProvider<Object>
{
  public <T> void register(final Class<T> dataModelType, final LabelProvider<? super T> labelProvider)
  {
    assert GuiToolkitCoreProject.nick(dataModelType != null);
    assert GuiToolkitCoreProject.nick(labelProvider != null);
    // Registering this provider inside itself would make getLabel call itself without end.
    assert GuiToolkitCoreProject.nick(labelProvider != this);

    // A later registration for the same type replaces the earlier one.
    mRegisteredLabelProviders.put(dataModelType, labelProvider);
  }

  public <T> LabelProvider<? super T> getLabelProvider(final Class<T> dataModelType)
  {
    final LabelProvider<? super T> labelProvider = (LabelProvider<? super T>)mRegisteredLabelProviders.get(dataModelType);
    if (labelProvider != null)
    {
      return labelProvider;
    }

    // Use interface label provider for interfaces
    final Class<?>[] interfaces = dataModelType.getInterfaces();
    for (final Class<?> iface : interfaces)
    {
      final LabelProvider<? super T> ifaceLabelProvider = getLabelProvider((Class<T>)iface);
      if (ifaceLabelProvider != null)
      {
        return ifaceLabelProvider;
      }
    }
    
    // For classes, we check the super class
    if (!dataModelType.isInterface())
    {
      final Class<? super T> superClass = dataModelType.getSuperclass();
      if (superClass != null)
      {
        return getLabelProvider(superClass);
      }
    }
    return null;
  }

  @Override
  public StringValue getLabel(final Object dataModel)
  {
    // dataModel must be non-null, because getClass is called on it.
    final LabelProvider<Object> labelProvider = (LabelProvider<Object>)getLabelProvider(dataModel.getClass());
    if (labelProvider != null)
    {
      return labelProvider.getLabel(dataModel);
    }
    return null;
  }
  
  private final Map<Class<?>, LabelProvider<?>> mRegisteredLabelProviders = new HashMap<Class<?>, LabelProvider<?>>();
}
