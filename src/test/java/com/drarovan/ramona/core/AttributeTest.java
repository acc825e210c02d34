/*
 * Tests the model attribute and listener machinery. The first test sets a margins attribute
 * through its member object and reads it back both ways. It then checks that listeners on the
 * attribute definition hear only real changes and hear nothing after removal. The second test
 * checks that a listener list whose dispatch threw still takes new listeners.
 */
package com.drarovan.ramona.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.SignalDefinition;
import com.drarovan.widget.theme.Margins;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class AttributeTest {
	static {
		if (!WidgetThemeModule.hasBeenRegistered()) {
			WidgetThemeModule.register(new Model());
		}
	}

	@Test
	void attributeSetThroughItsMemberIsReadBackAndReportedToListeners() {
		final Margins margins = Margins.create();
		final Int32Attribute left = (Int32Attribute) margins.getMember("left");
		final Int32AttributeDefinition definition = left.getDefinition();
		final List<String> changes = new ArrayList<>();
		final EventListener<ValueChangedEvent<Integer>> listener =
			event -> changes.add(event.getOldValue() + "->" + event.getNewValue());
		definition.addListener(margins, listener);

		left.setValue(5);
		// The second call sets the same value, so only one change, from the default 0 to 5, is
		// reported.
		left.setValue(5);

		assertEquals(5, margins.getLeft());
		assertEquals(5, definition.getValue(margins));
		assertEquals(List.of("0->5"), changes);

		definition.removeListener(margins, listener);
		// After removal, the change to 8 reaches no listener, so the list still holds its one
		// entry.
		left.setValue(8);
		assertEquals(List.of("0->5"), changes);
	}

	@Test
	void listenerAddedAfterAListenerThrewJoinsAtOnce() {
		final ModelHierarchyListeners listeners = new ModelHierarchyListeners();
		listeners.addListener(new ModelHierarchyAdapter() {
			@Override
			public void signalFired(SignalDefinition<?> signalDefinition, ModelObject object, Object event) {
				throw new IllegalStateException("listener failed");
			}
		});
		// The failing listener's exception comes out of signalFired to the caller.
		assertThrows(IllegalStateException.class, () -> listeners.signalFired(null, null, null));

		final ModelHierarchyAdapter laterListener = new ModelHierarchyAdapter();
		// The add right after the failed dispatch must take effect at once, as contains shows.
		listeners.addListener(laterListener);
		assertTrue(listeners.contains(laterListener));
	}
}
