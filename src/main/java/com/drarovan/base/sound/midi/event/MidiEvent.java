/*
 * Empty common base type extended by the short and system-exclusive MIDI event classes.
 */
package com.drarovan.base.sound.midi.event;

public class MidiEvent {
}
