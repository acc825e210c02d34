/*
 * Wraps a non-null sysex byte array and keeps the caller's array itself rather than a copy.
 */
package com.drarovan.base.sound.midi.event;

import static com.drarovan.projects.BaseSoundProject.nick;

public class SysexMidiEvent extends MidiEvent {
    public final byte[] mData;

    public SysexMidiEvent( final byte[] data)
    {
        assert ( nick( data != null) );
        mData = data;
    }
}
