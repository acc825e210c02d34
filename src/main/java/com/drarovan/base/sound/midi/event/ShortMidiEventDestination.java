/*
 * Target that accepts one short MIDI message as separate status and data values.
 */
package com.drarovan.base.sound.midi.event;

public interface ShortMidiEventDestination {
	void sendRawMidiEvent( final int status, final int data1, final int data2);
}
