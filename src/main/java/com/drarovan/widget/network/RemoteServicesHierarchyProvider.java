/*
 * Supplies a two-level tree for the network scan: the LocalNetworkServices singleton is the root,
 * its machines are RemoteServices nodes, and each machine's services are RemoteService leaves. One
 * shared instance is exposed through getInstance.
 */
package com.drarovan.widget.network;

import com.drarovan.base.tree.TreeHierarchyProvider;
import com.drarovan.base.values.ListValue;

/** Implementation of a TreeHierarchyProvider that can construct a tree from the machines and services that got
 * discovered during network scan.
 */
public class RemoteServicesHierarchyProvider implements TreeHierarchyProvider<Object>
{

	private static final RemoteServicesHierarchyProvider		INSTANCE	= new RemoteServicesHierarchyProvider();

	public static RemoteServicesHierarchyProvider getInstance()
	{
		return INSTANCE;
	}

	private RemoteServicesHierarchyProvider()
	{

	}


	@Override
	public boolean canProvideHierarchyFor(final Object element)
	{
		return (element == LocalNetworkServices.getInstance()) ||
				(element instanceof RemoteServices) ||
				(element instanceof RemoteService);
	}

	@Override
	public ListValue<? extends Object> getChildren(final Object element)
	{

		if (element == LocalNetworkServices.getInstance())
		{
			return LocalNetworkServices.getInstance()
					.getMachinesWithServicesRelationship();
		}

		// Any element other than the root must be a RemoteServices; a RemoteService, which isLeaf
		// reports as a leaf, would fail this cast.
		return ((RemoteServices) element).getServicesRelationship();
	}

	@Override
	public boolean isLeaf(final Object element)
	{

		if (element instanceof RemoteService)
			return true;

		else
			return false;
	}

	@Override
	public boolean canContainOnlyLeafs(final Object element)
	{

		// Returns false for every element.
		return false;
	}
}
