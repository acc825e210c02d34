package com.drarovan.widget.network.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

/** Widget that displays a tree hierarchy of remote machines and services, as discovered by a network service scan.
 *
 */
public interface IRemoteServicesBrowserWidgetBase extends
		IWidget
{

	// GETTERS

	@Override
	ObjectClassDefinition<? extends IRemoteServicesBrowserWidget> getDefinition();

	/**
	 * Controls whether the browser shows the service type column (attribute 8524). The listeners
	 * below fire when this flag changes.
	 */
	boolean shouldShowTypeColumn();

	/**
	 * Setter for attribute <code>remote_services_browser_widget.DEFAULT.should_show_type_column</code> (id <code>8524</code>).<p>
	 */
	void setShouldShowTypeColumn(boolean value);

	/**
	 * Getter for attribute <code>remote_services_browser_widget.DEFAULT.should_show_type_column</code> (id <code>8524</code>).<p>
	 */
	BoolAttribute getShouldShowTypeColumnAttribute();

	void addShouldShowTypeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	void removeShouldShowTypeColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	/**
	 * Controls whether the service id column is shown (attribute 8525); it is independent of the
	 * type column flag.
	 */
	boolean shouldShowIdColumn();

	/**
	 * Setter for attribute <code>remote_services_browser_widget.DEFAULT.should_show_id_column</code> (id <code>8525</code>).<p>
	 */
	void setShouldShowIdColumn(boolean value);

	/**
	 * Getter for attribute <code>remote_services_browser_widget.DEFAULT.should_show_id_column</code> (id <code>8525</code>).<p>
	 */
	BoolAttribute getShouldShowIdColumnAttribute();

	void addShouldShowIdColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

	void removeShouldShowIdColumnListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

}
