/*
 * Base of tree cell widgets. It ties each instance to the shared TreeCellWidgetClass definition
 * and copies cells through ObjectCloner. It adds no state and no invariant checks beyond those
 * Widget already has.
 */
package com.drarovan.widget.tree;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.tree.iface.ITreeCellWidgetBase;

/**
 * Base class for {@link TreeCellWidget}.
 */
public abstract class TreeCellWidgetBase extends Widget implements ITreeCellWidgetBase {

   protected TreeCellWidgetBase() {}

   protected final void initTreeCellWidgetProperties() {

   }


   @Override
   public TreeCellWidget clone() {
      // The cast requires the receiver to be a TreeCellWidget at run time. Any other subclass
      // fails with ClassCastException before any copying starts.
      final ObjectCloner cloner = new ObjectCloner();
      return(cloner.cloneObject((TreeCellWidget)this));
   }

   @Override
   public TreeCellWidgetClass<? extends TreeCellWidget> getDefinition() {
      return(TreeCellWidgetClass.CLASS_DEFINITION);
   }

   @Override
   public void checkInvariant() throws InvariantFailedException {
      super.checkInvariant();
   }

}
