/*
 * Root of the automatable contracts: an IModelObject whose definition is narrowed to IAutomatable
 * types.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAutomatableBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IAutomatable> getDefinition();
}
