/*
 * Maps a MIDI control change number to a display label through one switch, returning an empty
 * string for any number it has no label for.
 */
package com.drarovan.base.sound;

import com.drarovan.projects.BaseSoundProject;

/**
 * Miscellaneous functionality for MIDI.
 *
 */
public class Midi
{
    /**
     * Gets the name for a MIDI channel controller.
     * 
     * @param cc the channel controller number (0 to 127)
     * @return the label string, is empty if cc value is unknown
     */
    public static String getChannelControllerName(final int cc)
    {
        // Range checks run only when assertions are enabled; otherwise out-of-range values reach
        // the default case.
        assert BaseSoundProject.claes(cc >= 0);
        assert BaseSoundProject.claes(cc <= 127);

        switch (cc)
        {
            // Controller 0 pairs with 32 below, and 6 with 38: each LSB number is its MSB number
            // plus 32.
            case 0:
                return "Bank Select MSB";
            case 1:
                return "Modulation";
            case 2:
                return "Breath Control";
            case 4:
                return "Foot Control";
            case 5:
                return "Portamento Time";
            case 6:
                return "Data Entry MSB";
            case 7:
                return "Volume";
            case 8:
                return "Balance";
            case 10:
                return "Pan";
            case 11:
                return "Expression";
            case 12:
                return "Effect Control 1";
            case 13:
                return "Effect Control 2";
            case 16:
            case 17:
            case 18:
            case 19:
                // Numbers 16 to 19 give General Purpose 1 to 4; for example 17 - 15 = 2.
                return "General Purpose " + (cc - 15);
            case 32:
                return "Bank Select LSB";
            case 38:
                return "Data Entry LSB";
            case 64:
                return "Sustain Pedal";
            case 65:
                return "Portamento On/Off";
            case 66:
                return "Sostenuto On/Off";
            case 67:
                return "Soft Pedal On/Off";
            case 68:
                return "Legato Footswitch";
            case 70:
                return "Sound Variation";
            case 71:
                return "Timbre/Harmonic Intensity";
            case 72:
                return "Release Time";
            case 73:
                return "Attack Time";
            case 74:
                return "Brightness";
            case 75:
                return "Decay Time";
            case 76:
                return "Vibrato Rate";
            case 77:
                return "Vibrato Depth";
            case 78:
                return "Vibrato Decay";
            case 79:
                // 79 ends the run that starts at 70, labelled as the tenth sound controller.
                return "Sound Controller 10";
            case 80:
            case 81:
            case 82:
            case 83:
                // Continues the General Purpose numbering: 80 - 75 = 5 up to 83 - 75 = 8.
                return "General Purpose " + (cc - 75);
            case 84:
                return "Portamento Control";
            // 91 to 95 are Effect 1 to 5, two of them with the effect type named.
            case 91:
                return "Effect 1 (Reverb)";
            case 92:
                return "Effect 2";
            case 93:
                return "Effect 3 (Chorus)";
            case 94:
                return "Effect 4";
            case 95:
                return "Effect 5";
            case 96:
                return "Data Increment";
            case 97:
                return "Data Decrement";
            // NRPN and RPN numbers place the LSB before the MSB, the reverse of the 0/32 and 6/38
            // pairs.
            case 98:
                return "NRPN LSB";
            case 99:
                return "NRPN MSB";
            case 100:
                return "RPN LSB";
            case 101:
                return "RPN MSB";
            // Gaps such as 3, 9, 14, 15, 20 to 31 and 102 to 127 land here.
            default:
                return "";
        }
    }
}
