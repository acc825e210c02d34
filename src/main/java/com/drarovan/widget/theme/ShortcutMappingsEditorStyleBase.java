/*
 * Holds the state shared by shortcut-mappings editor styles: a tree style and an add-shortcut
 * push-button style that can be replaced and observed, plus a shortcut pill style that the
 * subclass creates as a child. Replacing either replaceable style goes through a doSet method that
 * announces the change, swaps the field, links and unlinks parents when the relationship is
 * strongly owned, runs an overridable hook and notifies listeners. Listeners are kept not on the
 * object but in static maps keyed by instance, created lazily and pruned on removal and disposal.
 * The listener methods assert they run on the object-manager thread.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.theme.iface.IPushButtonStyle;
import com.drarovan.widget.theme.iface.IShortcutMappingsEditorStyleBase;
import com.drarovan.widget.theme.iface.ITreeStyle;

import java.io.IOException;
import java.util.HashMap;

public abstract class ShortcutMappingsEditorStyleBase extends ModelObject implements
	IShortcutMappingsEditorStyleBase
{
	/**
	 * Static, so objects without listeners carry no list; the map references its keys, which is
	 * why dispose removes this object's entry.
	 */
	private static HashMap<ShortcutMappingsEditorStyleBase, ValueChangedEventListenerList<TreeStyle>> gTreeStyleListenersMap;

	protected TreeStyle mTreeStyle;

	/**
	 * Created through createShortcutPillStyle in createChildren, or in afterRead if reading left
	 * it unset; this class defines no setter for it.
	 */
	protected ShortcutPillStyle mShortcutPillStyle;

	private static HashMap<ShortcutMappingsEditorStyleBase, ValueChangedEventListenerList<PushButtonStyle>> gAddShortcutButtonStyleListenersMap;

	protected PushButtonStyle mAddShortcutButtonStyle;
	
	protected ShortcutMappingsEditorStyleBase()
	{
	}

	/**
	 * Both styles are required; the pill style is not set here but created later as a child.
	 */
	protected final void initShortcutMappingsEditorStyleProperties(
		TreeStyle treeStyle,
		PushButtonStyle addShortcutButtonStyle)
	{
		assert WidgetThemeModule.check(treeStyle != null);
		mTreeStyle = treeStyle;
		assert WidgetThemeModule.check(addShortcutButtonStyle != null);
		mAddShortcutButtonStyle = addShortcutButtonStyle;
	}

	@Override
	protected void createChildren()
	{
		super.createChildren();
		// Attaching with this object as parent under the pill-style relationship makes the new
		// style a child of this one.
		mShortcutPillStyle = createShortcutPillStyle();
		mShortcutPillStyle.setParentRelationship(
			getDefinition().getShortcutPillStyleRelationshipDefinition(), this);
	}

	/**
	 * Called from createChildren and, when needed, from afterRead, so it may run on an object that
	 * was read rather than built through a factory method.
	 */
	protected abstract ShortcutPillStyle createShortcutPillStyle();

	@Override
	public void afterRead(ReadOptions options) throws IOException, SerializationException
	{
		super.afterRead(options);
		// Covers data that was read without a pill style, so the pill style is set once reading
		// completes.
		if (mShortcutPillStyle == null)
		{
			mShortcutPillStyle = createShortcutPillStyle();
			mShortcutPillStyle.setParentRelationship(
				getDefinition().getShortcutPillStyleRelationshipDefinition(), this);
		}
	}

	@Override
	public void dispose()
	{
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// Drops this object's listener lists from both static maps so they no longer keep it
		// reachable after disposal.
		if (gTreeStyleListenersMap != null)
			gTreeStyleListenersMap.remove(this);
		if (gAddShortcutButtonStyleListenersMap != null)
			gAddShortcutButtonStyleListenersMap.remove(this);
		super.dispose();
	}
	
	@Override
	public ShortcutMappingsEditorStyle clone()
	{
		// The cast assumes the runtime object is a ShortcutMappingsEditorStyle; any other subclass
		// fails with ClassCastException.
		return (new ObjectCloner()).cloneObject((ShortcutMappingsEditorStyle) this);
	}
	
	@Override
	public ShortcutMappingsEditorStyleClass<? extends ShortcutMappingsEditorStyle> getDefinition()
	{
		return ShortcutMappingsEditorStyleClass.CLASS_DEFINITION;
	}

	@Override
	public TreeStyle getTreeStyle()
	{
		assert checkIsObjectManagerThread();
		return mTreeStyle;
	}

	@Override
	public OneToOneRelationship< ? extends TreeStyle> getTreeStyleRelationship()
	{
		assert checkIsObjectManagerThread();
		// A new handle is returned on each call; it pairs this object with the tree-style
		// definition and does not hold the value itself.
		return new OneToOneRelationship<TreeStyle>(this, getDefinition()
			.getTreeStyleRelationshipDefinition());
	}

	@Override
	public void setTreeStyle(ITreeStyle value)
	{
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(value instanceof TreeStyle);
		assert checkIsObjectManagerThread();
		doSetTreeStyle((TreeStyle) value);
	}

	/**
	 * Order matters: the change is announced before the field changes, the new value is parented
	 * before the hook and listeners see it, and the old value keeps its parent until listeners
	 * have been notified.
	 */
	protected void doSetTreeStyle(TreeStyle value)
	{
		assert value != null;
		assert value instanceof TreeStyle;
		assert checkIsObjectManagerThread();
		// Ownership is read from the relationship definition at run time; only a strong
		// relationship makes this object the value's parent.
		boolean isStrong =
			getDefinition().getTreeStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
		// Passing a value equal to the current one does nothing: no announcement, hook call or
		// event.
		if (!value.equals(mTreeStyle))
		{
			aboutToChangeOneToOneRelationship(
				getDefinition().getTreeStyleRelationshipDefinition(), this, value, false);
			TreeStyle oldValue = mTreeStyle;
			mTreeStyle = value;
			if (value != null)
			{
				if (isStrong)
				{
					value.setParentRelationship(
						getDefinition().getTreeStyleRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			treeStyleChanged(oldValue);
			// Events fire only if this particular object has registered listeners; they get the
			// new and old values, so replacing style A with B sends B as new and A as old.
			if (gTreeStyleListenersMap != null)
			{
				ValueChangedEventListenerList<TreeStyle> listeners =
					gTreeStyleListenersMap.get(this);
				if (listeners != null)
				{
					OneToOneRelationship<TreeStyle> relationship =
						new OneToOneRelationship<TreeStyle>(this, getDefinition()
							.getTreeStyleRelationshipDefinition());
					listeners.fireValueChanged(relationship, value, oldValue);
				}
			}
			if (oldValue != null)
			{
				if (isStrong)
				{
					oldValue.setParentRelationship(null, null);
				}
			}
		}
	}

	/**
	 * Hook for subclasses, called after the field holds the new value and before listeners are
	 * notified; here it only checks the thread.
	 */
	protected void treeStyleChanged(TreeStyle oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addTreeStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// The map and this object's list are created on the first registration.
		if (gTreeStyleListenersMap == null)
		{
			gTreeStyleListenersMap =
				new HashMap<ShortcutMappingsEditorStyleBase, ValueChangedEventListenerList<TreeStyle>>();
		}
		ValueChangedEventListenerList<TreeStyle> listeners = gTreeStyleListenersMap.get(this);
		if (listeners == null)
		{
			listeners = new ValueChangedEventListenerList<TreeStyle>();
			gTreeStyleListenersMap.put(this, listeners);
		}
		// The raw cast bridges the listener's ITreeStyle event type to the list's TreeStyle type.
		listeners.addListener((EventListener) listener);
	}

	@Override
	public void removeTreeStyleListener(
		EventListener<? super ValueChangedEvent<ITreeStyle>> listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(gTreeStyleListenersMap != null);
		if (gTreeStyleListenersMap != null)
		{
			ValueChangedEventListenerList<TreeStyle> listeners = gTreeStyleListenersMap.get(this);
			if (listeners != null)
			{
				listeners.removeListener((EventListener) listener);
				// An emptied list is removed so the map keeps entries only for objects that still
				// have listeners.
				if (listeners.getListenerCount() == 0)
					gTreeStyleListenersMap.remove(this);
			}
		}
	}

	@Override
	public ShortcutPillStyle getShortcutPillStyle()
	{
		return mShortcutPillStyle;
	}

	@Override
	public OneToOneRelationship< ? extends ShortcutPillStyle> getShortcutPillStyleRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<ShortcutPillStyle>(this, getDefinition()
			.getShortcutPillStyleRelationshipDefinition());
	}

	@Override
	public PushButtonStyle getAddShortcutButtonStyle()
	{
		assert checkIsObjectManagerThread();
		return mAddShortcutButtonStyle;
	}

	@Override
	public OneToOneRelationship< ? extends PushButtonStyle> getAddShortcutButtonStyleRelationship()
	{
		assert checkIsObjectManagerThread();
		return new OneToOneRelationship<PushButtonStyle>(this, getDefinition()
			.getAddShortcutButtonStyleRelationshipDefinition());
	}

	@Override
	public void setAddShortcutButtonStyle(IPushButtonStyle value)
	{
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(value instanceof PushButtonStyle);
		assert checkIsObjectManagerThread();
		doSetAddShortcutButtonStyle((PushButtonStyle) value);
	}

	/**
	 * Same sequence as doSetTreeStyle, applied to the add-shortcut button style and its own
	 * listener map.
	 */
	protected void doSetAddShortcutButtonStyle(PushButtonStyle value)
	{
		assert value != null;
		assert value instanceof PushButtonStyle;
		assert checkIsObjectManagerThread();
		boolean isStrong =
			getDefinition().getAddShortcutButtonStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
		if (!value.equals(mAddShortcutButtonStyle))
		{
			aboutToChangeOneToOneRelationship(getDefinition()
				.getAddShortcutButtonStyleRelationshipDefinition(), this, value, false);
			PushButtonStyle oldValue = mAddShortcutButtonStyle;
			mAddShortcutButtonStyle = value;
			if (value != null)
			{
				if (isStrong)
				{
					value.setParentRelationship(getDefinition()
						.getAddShortcutButtonStyleRelationshipDefinition(), this);
					descendantAdded(value);
				}
			}
			addShortcutButtonStyleChanged(oldValue);
			if (gAddShortcutButtonStyleListenersMap != null)
			{
				ValueChangedEventListenerList<PushButtonStyle> listeners =
					gAddShortcutButtonStyleListenersMap.get(this);
				if (listeners != null)
				{
					OneToOneRelationship<PushButtonStyle> relationship =
						new OneToOneRelationship<PushButtonStyle>(this, getDefinition()
							.getAddShortcutButtonStyleRelationshipDefinition());
					listeners.fireValueChanged(relationship, value, oldValue);
				}
			}
			if (oldValue != null)
			{
				if (isStrong)
				{
					oldValue.setParentRelationship(null, null);
				}
			}
		}
	}

	/**
	 * Hook run between the field update and listener notification; apart from the thread check it
	 * does nothing here.
	 */
	protected void addShortcutButtonStyleChanged(PushButtonStyle oldValue)
	{
		assert checkIsObjectManagerThread();
	}

	@Override
	public void addAddShortcutButtonStyleListener(
		EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		assert WidgetThemeModule.check(!hasBeenDisposed());
		// Same lazy creation as for tree-style listeners, in a separate map.
		if (gAddShortcutButtonStyleListenersMap == null)
		{
			gAddShortcutButtonStyleListenersMap =
				new HashMap<ShortcutMappingsEditorStyleBase, ValueChangedEventListenerList<PushButtonStyle>>();
		}
		ValueChangedEventListenerList<PushButtonStyle> listeners =
			gAddShortcutButtonStyleListenersMap.get(this);
		if (listeners == null)
		{
			listeners = new ValueChangedEventListenerList<PushButtonStyle>();
			gAddShortcutButtonStyleListenersMap.put(this, listeners);
		}
		listeners.addListener((EventListener) listener);
	}

	@Override
	public void removeAddShortcutButtonStyleListener(
		EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener)
	{
		assert WidgetThemeModule.check(listener != null);
		assert checkIsObjectManagerThread();
		// Removing before any listener was ever added trips this assertion; with assertions off,
		// the call simply returns.
		assert WidgetThemeModule.check(gAddShortcutButtonStyleListenersMap != null);
		if (gAddShortcutButtonStyleListenersMap != null)
		{
			ValueChangedEventListenerList<PushButtonStyle> listeners =
				gAddShortcutButtonStyleListenersMap.get(this);
			if (listeners != null)
			{
				listeners.removeListener((EventListener) listener);
				if (listeners.getListenerCount() == 0)
					gAddShortcutButtonStyleListenersMap.remove(this);
			}
		}
	}
}
