package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.ICheckboxStylesBase;

import java.util.List;

public abstract class CheckboxStylesBase extends Styles implements ICheckboxStylesBase {

    /**
     * Creates a new <code>CheckboxStylesBase</code>.
     */
    protected CheckboxStylesBase() {
        //NOOP
    }

    /**
     * Initializes the properties of the <code>CheckboxStylesBase</code>.
     */
    protected final void initCheckboxStylesProperties() {
    }

    /**
     * Returns a clone of this object.
     */
    @Override
    public CheckboxStyles clone() {
        // Casts this to CheckboxStyles, so cloning throws ClassCastException for any subclass that
        // does not extend CheckboxStyles.
        return new ObjectCloner().cloneObject((CheckboxStyles) this);
    }

    /**
     * Returns the class definition of this instance.
     */
    @Override
    public CheckboxStylesClass<? extends CheckboxStyles> getDefinition() {
        // Returns the shared singleton, including for subclasses.
        return CheckboxStylesClass.CLASS_DEFINITION;
    }

    /**
     * Returns the contained style definitions.
     * 
     * @see StylesClass#getStylesRelationshipDefinition()
     */
    @Override
    public List<? extends CheckboxStyle> getStyles() {
        // Unchecked cast. The element type depends on the styles relationship targeting
        // CheckboxStyleClass.
        return (List<? extends CheckboxStyle>) super.getStyles();
    }

    /**
     * Returns the object at position <code>index</code> in the list of contained objects.
     */
    @Override
    public CheckboxStyle getStyleAt(final int index) {
        return (CheckboxStyle) super.getStyleAt(index);
    }
}
