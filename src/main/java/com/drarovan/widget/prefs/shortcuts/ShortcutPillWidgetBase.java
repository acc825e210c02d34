/*
 * Base for the pill widget. It holds the shortcut, which is set once during initialization, and
 * exposes it directly or as a relationship object. It also provides cloning and the class
 * definition, and forwards invariant checks to CellWidget.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.prefs.GuiPreferencesWidgetsModule;
import com.drarovan.widget.prefs.iface.shortcuts.IShortcutPillWidgetBase;

abstract public class ShortcutPillWidgetBase
extends CellWidget
implements IShortcutPillWidgetBase
{

	/**
	 * For use by subclasses only.
	 */
	protected ShortcutPillWidgetBase() {
		// You cannot instantiate this class.
	}

	/**
	 * For use by subclasses only.
	 */
	protected final void initShortcutPillWidgetProperties(Shortcut shortcut) {
		// A null shortcut is rejected only when assertions are enabled.
		assert GuiPreferencesWidgetsModule.check(shortcut != null);
		mShortcut = shortcut;
	}

	@Override
	public ShortcutPillWidget clone() {
		// The cast requires this object to be a ShortcutPillWidget or one of its subclasses.
		return new ObjectCloner().cloneObject((ShortcutPillWidget) this);
	}

	@Override
	public ShortcutPillWidgetClass<? extends ShortcutPillWidget>
	getDefinition() {
		return ShortcutPillWidgetClass.CLASS_DEFINITION;
	}

	@Override
	public Shortcut getShortcut() {
		return mShortcut;
	}

	@Override
	public OneToOneRelationship<? extends Shortcut> getShortcutRelationship() {
		assert checkIsObjectManagerThread();
		// Builds a new relationship object on each call, bound to this widget and the definition's
		// shortcut relationship definition. It must be called on the object manager thread, which
		// is asserted.
		return new OneToOneRelationship<Shortcut>(this,
				getDefinition().getShortcutRelationshipDefinition());
	}

	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}

	/**
	 * Protected so that ShortcutPillWidget can read it directly in getShortcutText.
	 */
	protected Shortcut mShortcut;

}
