/*
 * An abstract layer between Styles and PopupChooserStyles. It supplies cloning through
 * ObjectCloner, the reflection definition, and list and index accessors narrowed to
 * PopupChooserStyle.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IPopupChooserStylesBase;

public abstract class PopupChooserStylesBase extends Styles implements IPopupChooserStylesBase  {

    protected PopupChooserStylesBase() {
    }



    /**
     * An empty hook, called by initPopupChooserStyles right after initStyles.
     */
    protected final void initPopupChooserStylesProperties() {
    }

    // Clone
    public PopupChooserStyles clone() {
        // The cast assumes this object is a PopupChooserStyles; any other concrete subclass would
        // get a ClassCastException here.
        return new ObjectCloner().cloneObject((PopupChooserStyles) this);
    }
    
    /////////////////////////////////////////////////////////////////////////
    // Reflection Support
    /////////////////////////////////////////////////////////////////////////
    @Override
    public PopupChooserStylesClass<? extends PopupChooserStyles> getDefinition() {
        return PopupChooserStylesClass.CLASS_DEFINITION;
    }

    // Relationship methods for "styles"
    @SuppressWarnings("unchecked")
    public java.util.List<? extends PopupChooserStyle> getStyles() {
        // The unchecked cast is not verified at runtime, so the element type depends on what was
        // added to the list.
        return (java.util.List<? extends PopupChooserStyle>)super.getStyles();
    }


	@Override 
	public PopupChooserStyle getStyleAt(int index) {
		return (PopupChooserStyle)super.getStyleAt(index);
	}

}
