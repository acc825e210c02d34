/*
 * Represents a MIDI channel message of up to three bytes packed into one int. The factory methods
 * check their arguments with assertions and build the status byte by OR-ing the message type with
 * the channel. The accessors unpack the type and channel nibbles and the two 7-bit data bytes,
 * then interpret them according to the message type, so a note-on with velocity zero is reported
 * as a note-off. Equality and hashing use the packed int, so events built from the same bytes are
 * equal.
 */
package com.drarovan.base.sound.midi.event;

import static com.drarovan.base.sound.SoundUtilities.getData1FromPitchBendValue;
import static com.drarovan.base.sound.SoundUtilities.getData2FromPitchBendValue;
import static com.drarovan.base.sound.SoundUtilities.isValidMidiChannel;
import static com.drarovan.base.sound.SoundUtilities.isValidMidiControlChange;
import static com.drarovan.base.sound.SoundUtilities.isValidMidiNote;
import static com.drarovan.base.sound.SoundUtilities.isValidNoteOnVelocity;
import static com.drarovan.base.sound.SoundUtilities.isValidValueForControlChange;
import static com.drarovan.base.sound.SoundUtilities.isValidValueForPitchBend;
import static com.drarovan.projects.BaseSoundProject.claes;
import static com.drarovan.projects.BaseSoundProject.nick;

public class ShortMidiEvent extends MidiEvent {
	/**
	 * The type constants fill the high nibble of the status byte and the channel goes in the low
	 * nibble, so NOTE_ON on channel 2 has status 0x92.
	 */
	public static final int NOTE_OFF=0x80;
	public static final int NOTE_ON=0x90;
	public static final int POLY_AFTERTOUCH=0xA0;
	public static final int CONTROL_CHANGE=0xB0;
	public static final int PROGRAM_CHANGE=0xC0;
	public static final int CHANNEL_PRESSURE=0xD0;
	public static final int PITCH_BEND=0xE0;

    public static ShortMidiEvent createControlChange( final int channel, final int controlChange, final int value)
    {
    	assert( nick( isValidMidiChannel( channel) ) );
    	assert( nick( isValidMidiControlChange( controlChange) ) );
    	assert( nick( isValidValueForControlChange( value) ) );
    	return new ShortMidiEvent( CONTROL_CHANGE | channel, controlChange, value);
    }
    
    public static ShortMidiEvent createChannelPressure( final int channel, final int value)
    {
    	assert( nick( isValidMidiChannel( channel) ) );
    	assert( nick( isValidValueForControlChange( value) ) );
    	// The pressure amount travels in data1 and data2 is fixed at 0; getChannelPressure reads
    	// it back from data1.
    	return new ShortMidiEvent( CHANNEL_PRESSURE | channel, value, 0);
    }
    
    public static ShortMidiEvent createNoteOn( final int channel, final int noteId, final int value)
    {
    	assert( nick( isValidMidiChannel( channel) ) );
    	assert( nick( isValidMidiNote( noteId) ) );
    	assert( nick( isValidNoteOnVelocity( value) ) );
    	return new ShortMidiEvent( NOTE_ON | channel, noteId, value);
    }

    public static ShortMidiEvent createPitchBend( final int channel, final int value)
    {
    	assert( nick( isValidMidiChannel( channel) ) );
    	assert( nick( isValidValueForPitchBend( value) ) );
    	// getPitchBend later reads data2 as the high seven bits and data1 as the low seven.
    	return new ShortMidiEvent(
    			PITCH_BEND | channel,
    			getData1FromPitchBendValue( value),
    			getData2FromPitchBendValue( value) );
    }
    
    // mData packs status in bits 0-7, data1 in bits 8-15 and data2 in bits 16-23
    
    public final int mData;
    
    /**
     * Takes an already packed value exactly as given, with no checks.
     */
    public ShortMidiEvent( final int data)
    {
    	mData = data;
    }
    
	public ShortMidiEvent( final int status, final int data1, final int data2)
	{
		// Example: createNoteOn(2, 60, 100) gives status 0x92 and mData 0x643C92.
		this( ( data2 << 16) | (data1 << 8) | status );
		// These round-trip checks catch a negative or over-0xFF status, or data values outside
		// 0-127, which the getters' masks would otherwise truncate.
		assert( nick( getStatus() == status) );
		assert( nick( getData1() == data1) );
		assert( nick( getData2() == data2) );
	}
    
    public int getType()
    {
    	return mData & 0xF0;
    }

    public int getChannel()
    {
    	return mData & 0x0F;
    }
    
    public boolean isEffectiveNoteOn()
    {
    	// A note-on with velocity 0 is excluded here and counted as a release by
    	// isEffectiveNoteOff, as MIDI allows.
    	return ( getType() == NOTE_ON ) && ( getVelocity() > 0 );
    }
    
    public boolean isEffectiveNoteOff()
    {
    	return ( getType() == NOTE_OFF ) || ( ( getType() == NOTE_ON) && ( getVelocity() == 0) );
    }
    
    
    public int getNote()
    {
    	assert( nick( ( getType() == NOTE_OFF) || ( getType() == NOTE_ON) ) );
    	return getData1();
    }
    
    public int getVelocity()
    {
    	assert( nick( ( getType() == NOTE_OFF) || ( getType() == NOTE_ON) ) );
    	return getData2();
    }
    
    public boolean isControlChange()
    {
    	return getType() == CONTROL_CHANGE;
    }
    
    public int getControlChange()
    {
    	assert( nick( isControlChange() ) );
    	return getData1();
    }
    

    public boolean isPitchBend()
    {
    	return ( getType() == PITCH_BEND );
    }
    
    public int getPitchBend()
    {
    	assert( claes( getType() == PITCH_BEND ) );
    	// Example: data1 0 and data2 64 give 64 << 7 = 8192; the full range is 0 to 16383.
    	return ( getData2() << 7 ) | getData1();
    }
    
    public boolean isChannelPressure()
    {
    	return( getType() == CHANNEL_PRESSURE );
    }
    
    public int getChannelPressure()
    {
    	assert( claes( getType() == CHANNEL_PRESSURE ) );
    	return getData1();
    }
    
    /**
     * Unlike getControlChange, this makes no type check and returns data2 for any message.
     */
    public int getControlChangeValue()
    {
    	return getData2();
    }
    	
    public int getStatus()
    {
    	return mData & 0xFF;
    }
    
    public int getData1()
    {
    	// Only seven bits are kept, so bit 7 of each data byte is dropped.
    	return ( mData>>8 ) & 0x7F;
    }
    
    public int getData2()
    {
    	return ( mData>>16 ) & 0x7F;
    }
    
    public int getData(){
    	return mData;
    }
    
    public String toString()
    {
    	// The order of the checks matters: a velocity-0 note-on reaches the note-off branch, and
    	// channel pressure, program change and aftertouch end in the generic status/data form.
    	if( isEffectiveNoteOn()  )
    	{
    		return "note on " + getNote() + " channel " + getChannel() + " velocity " + getVelocity() ;
    	}
    	if( isEffectiveNoteOff()  )
    	{
    		return "note off " + getNote() + " channel " + getChannel() + " velocity " + getVelocity() ;
    	}
    	if( isControlChange() )
    	{
    		return "cc " + getControlChange() + " channel " + getChannel() + " value " + getControlChangeValue() ;
    	}
    	if( isPitchBend() )
    	{
    		return "pitch bend channel " + getChannel() + " value " + getPitchBend();
    	}
    	else
    	{
	    	return "status " + getStatus() + " data1 "+ getData1() + " data2 " + getData2();
    	}
    }
    
    @Override
	public boolean equals(final Object obj)
	{
		// Compares the whole int, including any bits above 23 that were set through the
		// one-argument constructor.
		return (obj instanceof ShortMidiEvent) && ( ((ShortMidiEvent)obj).mData == mData);
	}

	@Override
	public int hashCode()
	{
		return mData;
	}
}
