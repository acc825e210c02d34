/*
 * Connects HorizontalPropertiesEditorWidget to the reflection layer. getDefinition returns the
 * class-definition singleton, and clone copies the widget through ObjectCloner. The property
 * initializer and the invariant check add nothing beyond PropertiesEditorWidget.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IHorizontalPropertiesEditorWidgetBase;

public abstract class HorizontalPropertiesEditorWidgetBase extends PropertiesEditorWidget
    implements IHorizontalPropertiesEditorWidgetBase {
    protected HorizontalPropertiesEditorWidgetBase() {
    }

    protected final void initHorizontalPropertiesEditorWidgetProperties() {
    }

    @Override
    public HorizontalPropertiesEditorWidget clone() {
        // The cast makes clone return the concrete type; calling it on any other subclass of this
        // base throws ClassCastException.
        return new ObjectCloner().cloneObject((HorizontalPropertiesEditorWidget)this);
    }

    @Override
    public HorizontalPropertiesEditorWidgetClass<? extends HorizontalPropertiesEditorWidget> getDefinition() {
        return HorizontalPropertiesEditorWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
