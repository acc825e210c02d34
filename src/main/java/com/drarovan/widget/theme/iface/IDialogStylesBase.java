/*
 * Holds the dialog styles: the list from getStyles, three named dialog style slots, and a push
 * button style slot named for the main panel close button. Each slot is a one-to-one relationship
 * with a getter, setter, relationship accessor and add/remove listener pair.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Different styles according to just reasonably selectable different styles
 *  - default: style for a dialog
 *  - message: style for a message dialog
 *  - help: style for a help dialog
 */
public interface IDialogStylesBase extends IStyles{ 
	/**
	 * Narrows the definition to one for IDialogStyles, which adds no members.
	 */
	@Override
	ObjectClassDefinition<? extends IDialogStyles> getDefinition();
	
	/**
	 * Narrows the element type so the list yields IDialogStyle without casting.
	 */
	@Override
	public List<? extends IDialogStyle> getStyles();
	
	/**
	 * The close button style is one slot on the collection, so it is held once per collection
	 * rather than once per dialog style.
	 */
	public IPushButtonStyle getMainPanelCloseButtonStyle();
	public OneToOneRelationship<? extends IPushButtonStyle> getMainPanelCloseButtonStyleRelationship();
	
	public void setMainPanelCloseButtonStyle(IPushButtonStyle mainPanelCloseButtonStyle);	
	public void addMainPanelCloseButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);
	public void removeMainPanelCloseButtonStyleListener(EventListener<? super ValueChangedEvent<IPushButtonStyle>> listener);
	
	/**
	 * The three named slots are separate references of the same IDialogStyle type, and the
	 * interface does not link them to the list returned by getStyles.
	 */
	public IDialogStyle getDefaultDialogStyle();
	public OneToOneRelationship<? extends IDialogStyle> getDefaultDialogStyleRelationship();
	
	public void setDefaultDialogStyle(IDialogStyle defaultDialogStyle);	
	public void addDefaultDialogStyleListener(EventListener<? super ValueChangedEvent<IDialogStyle>> listener);
	public void removeDefaultDialogStyleListener(EventListener<? super ValueChangedEvent<IDialogStyle>> listener);
	
	public IDialogStyle getMessageDialogStyle();
	public OneToOneRelationship<? extends IDialogStyle> getMessageDialogStyleRelationship();
	
	public void setMessageDialogStyle(IDialogStyle messageDialogStyle);	
	public void addMessageDialogStyleListener(EventListener<? super ValueChangedEvent<IDialogStyle>> listener);
	public void removeMessageDialogStyleListener(EventListener<? super ValueChangedEvent<IDialogStyle>> listener);
	
	public IDialogStyle getHelpDialogStyle();
	public OneToOneRelationship<? extends IDialogStyle> getHelpDialogStyleRelationship();
	
	public void setHelpDialogStyle(IDialogStyle helpDialogStyle);	
	public void addHelpDialogStyleListener(EventListener<? super ValueChangedEvent<IDialogStyle>> listener);
	public void removeHelpDialogStyleListener(EventListener<? super ValueChangedEvent<IDialogStyle>> listener);
}
