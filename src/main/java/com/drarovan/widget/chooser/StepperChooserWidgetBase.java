/*
 * Sits between PopupChooserWidget and the stepper chooser, supplying the clone, the shared class
 * definition and an invariant check that adds nothing to the parent's.
 */
package com.drarovan.widget.chooser;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.chooser.iface.IStepperChooserWidgetBase;

public abstract class StepperChooserWidgetBase extends PopupChooserWidget
                                               implements IStepperChooserWidgetBase {

    protected StepperChooserWidgetBase() {
    }

    protected final void initStepperChooserWidgetProperties() {
    }

    /**
     * The cast limits cloning to StepperChooserWidget instances; ObjectCloner produces the copy.
     */
    @Override
    public StepperChooserWidget clone() {
        return new ObjectCloner().cloneObject((StepperChooserWidget)this);
    }

    @Override
    public StepperChooserWidgetClass<? extends StepperChooserWidget> getDefinition() {
        return StepperChooserWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}
