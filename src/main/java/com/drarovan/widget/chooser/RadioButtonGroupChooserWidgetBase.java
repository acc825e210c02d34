/*
 * Sits between the button-group chooser base and the radio chooser, supplying the clone, the
 * shared class definition and an invariant check that adds nothing beyond the parent's.
 */
package com.drarovan.widget.chooser;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.chooser.iface.IRadioButtonGroupChooserWidgetBase;

public abstract class RadioButtonGroupChooserWidgetBase extends AbstractButtonGroupChooserWidget
                                                        implements IRadioButtonGroupChooserWidgetBase {

    protected RadioButtonGroupChooserWidgetBase() {
    }

    protected final void initRadioButtonGroupChooserWidgetProperties() {
    }

    /**
     * The cast means cloning works only on RadioButtonGroupChooserWidget instances; ObjectCloner
     * produces the copy.
     */
    @Override
    public RadioButtonGroupChooserWidget clone() {
        return new ObjectCloner().cloneObject((RadioButtonGroupChooserWidget)this);
    }

    @Override
    public RadioButtonGroupChooserWidgetClass<? extends RadioButtonGroupChooserWidget> getDefinition() {
        return RadioButtonGroupChooserWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}
