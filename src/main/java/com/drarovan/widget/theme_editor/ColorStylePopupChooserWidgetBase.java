/*
 * Abstract base that adds cloning through ObjectCloner, returns the shared class definition, and
 * checks the invariant by deferring to PopupChooserWidget.
 * initColorStylePopupChooserWidgetProperties is an empty hook, called by the subclass init after
 * initPopupChooserWidget.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.theme_editor.iface.IColorStylePopupChooserWidgetBase;

public abstract class ColorStylePopupChooserWidgetBase extends PopupChooserWidget implements IColorStylePopupChooserWidgetBase
	{
	protected ColorStylePopupChooserWidgetBase()
		{
		}
	
	protected final void initColorStylePopupChooserWidgetProperties()
		{
		}
	
	/**
	 * The cast requires the runtime object to be a ColorStylePopupChooserWidget; any other
	 * subclass of this base would throw ClassCastException here.
	 */
	@Override
	public ColorStylePopupChooserWidget clone()
		{
		return new ObjectCloner().cloneObject((ColorStylePopupChooserWidget)this);
		}
	
	@Override
	public ColorStylePopupChooserWidgetClass<? extends ColorStylePopupChooserWidget> getDefinition()
		{
		return ColorStylePopupChooserWidgetClass.CLASS_DEFINITION;
		}
	
	@Override
	public void checkInvariant() throws InvariantFailedException
		{
		super.checkInvariant();
		}
	}
