/*
 * Checks that removing a service listener that was never added to a remote services object does
 * not throw.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.SimpleListChangedListener;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

class RemoteServicesTest {

   @Test
   void removingAListenerThatIsNotRegisteredDoesNothing() {
      final RemoteServices services = RemoteServices.create("localhost", 1);
      assertDoesNotThrow(() -> services.removeServiceListener(new SimpleListChangedListener<>(() -> {})));
   }
}
