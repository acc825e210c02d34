package com.drarovan.widget.network.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

/**
 * Discovers and monitors network services.
 *
 * Singleton
 */
public interface ILocalNetworkServicesBase extends
		IModelObject
{

	// GETTERS

	@Override
	ObjectClassDefinition<? extends ILocalNetworkServices> getDefinition();

	/** Returns the list of machines on which there are currently running services.*/
	List<? extends IRemoteServices> getMachinesWithServices();

	/** Returns the list of machines on which there are currently running services.*/
	OneToManyRelationship<? extends IRemoteServices> getMachinesWithServicesRelationship();

	/**
	 * Count, item-at and index-of all read the same machine list as getMachinesWithServices.
	 * Indexes passed to getMachineWithServicesAt must be below this count.
	 */
	int getMachineWithServicesCount();

	IRemoteServices getMachineWithServicesAt( int index );

	int getMachineWithServicesIndex( IRemoteServices item );

}
