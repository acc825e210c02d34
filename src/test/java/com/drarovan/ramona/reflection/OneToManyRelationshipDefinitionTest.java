/*
 * Checks OneToManyRelationshipDefinition on an ObtainLocksRequest's locks-to-obtain list.
 * doAddItem and doRemoveItem place and take items by index, set and clear the item's parent, and
 * fire exactly one about-to-insert or about-to-remove notification to the request's hierarchy
 * listeners.
 */
package com.drarovan.ramona.reflection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.drarovan.ramona.core.ModelHierarchyAdapter;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ProtocolModel;
import com.drarovan.ramona.protocol.requests.LockId;
import com.drarovan.ramona.protocol.requests.ObtainLocksRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class OneToManyRelationshipDefinitionTest {
	static {
		// The protocol model must be initialised before any protocol object or class definition is
		// used.
		ProtocolModel.init();
	}

	@Test
	void addAndRemoveItemsKeepsOrderParentsAndNotifiesObservers() {
		final LockId first = LockId.create(1, 2);
		final ObtainLocksRequest request = ObtainLocksRequest.create(7, List.of(first));
		// The relationship definition comes from the request's class definition, so it is shared
		// by all requests of that class.
		final OneToManyRelationshipDefinition<? extends LockId> definition =
			request.getDefinition().getLocksToObtainRelationshipDefinition();
		final List<String> events = new ArrayList<>();
		// The adapter records only the insert and remove callbacks, each tagged with the index
		// passed in.
		request.addModelHierarchyListener(new ModelHierarchyAdapter() {
			@Override
			public void aboutToInsertItem(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
				final ModelObject object, final ModelObject item, final int index) {
				events.add("insert " + index);
			}

			@Override
			public void aboutToRemoveItem(final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition,
				final ModelObject object, final ModelObject item, final int index, final boolean isDeleting) {
				events.add("remove " + index);
			}
		});

		final LockId second = LockId.create(3, 4);
		// Index 0 places second ahead of first.
		definition.doAddItem(request, second, 0);

		assertEquals(List.of(second, first), definition.getValue(request));
		assertEquals(2, definition.getMember(request).getCount());
		// Adding makes the owning request the item's parent, and indexOf reflects first's new
		// position, 1.
		assertSame(request, second.getParent());
		assertEquals(1, definition.indexOf(request, first));

		// Removal with isDeleting false detaches the item. Its parent is cleared, as checked
		// below.
		definition.doRemoveItem(request, second, 0, false);

		assertEquals(List.of(first), definition.getValue(request));
		assertNull(second.getParent());
		// Each call fires one notification carrying its index, in call order.
		assertEquals(List.of("insert 0", "remove 0"), events);
	}
}
