/*
 * Base for VertSpacingWidget that ties it to its reflection definition and provides cloning; its
 * invariant check adds nothing beyond that of SpacingWidget.
 */
package com.drarovan.widget.structure;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.structure.iface.IVertSpacingWidgetBase;

public abstract class VertSpacingWidgetBase
        extends SpacingWidget
        implements IVertSpacingWidgetBase {

    protected final void initVertSpacingWidgetProperties() {
    }

    protected VertSpacingWidgetBase() {
    }

    @Override
    public VertSpacingWidget clone() {
        // Casts this to VertSpacingWidget, so clone on any other subclass of this base throws
        // ClassCastException; ObjectCloner does the copying.
        return new ObjectCloner().cloneObject((VertSpacingWidget) this);
    }

    @Override
    public VertSpacingWidgetClass<? extends VertSpacingWidget> getDefinition() {
        return VertSpacingWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}
