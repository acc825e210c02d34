/*
 * Callback that receives either a packed short MIDI message or raw sysex bytes.
 */
package com.drarovan.base.sound.midi.event;

public interface MidiEventListener {
	void onShortEvent(final ShortMidiEvent event);
	void onSysexEvent(final byte[] data);
}
