/*
 * Registers three empty test cases with phases 3, 2 and 1, the reverse of their names'
 * alphabetical order.
 */
package com.drarovan.audio_interface;

import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.TestCase;

public class ControlPanelTests extends AnnotationBasedTest {
	@TestCase(phase=3)
	public void aTestPhase3() {
	}
	
	@TestCase(phase=2)
	public void bTestPhase2() {
	}
	
	@TestCase(phase=1)
	public void cTestPhase1() {
	}
}
