/*
 * STAND-IN for the Connect 4/12's MIDI port, which on a real machine is part of the device (the ALSA port
 * "Connect [hw:N,0,1]"). There is no device here: this Java Sound service provider presents that port as an
 * input and an output of the same name, and the output hands every message to the simulated HT32 chip
 * (Ht32StandIn), whose replies come back through the input. Registered in
 * META-INF/services/javax.sound.midi.spi.MidiDeviceProvider.
 */
package stubs.midi;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

public class ConnectMidiDeviceProvider extends MidiDeviceProvider {
    /** The port's name as ALSA gives it for card 1, device 0, subdevice 1. */
    static final String PORT_NAME = "Connect [hw:1,0,1]";

    @Override
    public MidiDevice.Info[] getDeviceInfo() {
        return new MidiDevice.Info[] { INPUT.getDeviceInfo(), OUTPUT.getDeviceInfo() };
    }

    @Override
    public MidiDevice getDevice(MidiDevice.Info info) {
        if (info == INPUT.getDeviceInfo()) {
            return INPUT;
        }
        if (info == OUTPUT.getDeviceInfo()) {
            return OUTPUT;
        }
        throw new IllegalArgumentException("Not a port of this provider: " + info);
    }

    /** The port's info; MidiDevice.Info has only a protected constructor. */
    private static final class PortInfo extends MidiDevice.Info {
        PortInfo(String description) {
            super(PORT_NAME, "Unknown vendor", description, "1.0");
        }
    }

    /** One direction of the port: the input has transmitters (device to host), the output receivers. */
    private static final class Port implements MidiDevice {
        Port(boolean isInput) {
            mIsInput = isInput;
            mInfo = new PortInfo(isInput ? "Connect MIDI input (stand-in)" : "Connect MIDI output (stand-in)");
        }

        @Override
        public Info getDeviceInfo() {
            return mInfo;
        }

        @Override
        public synchronized void open() {
            mIsOpen = true;
        }

        @Override
        public synchronized void close() {
            // Closing only empties the lists: receivers and transmitters handed out earlier are
            // not closed, so after the port is opened again an old receiver forwards to the chip
            // once more. In Java Sound, closing a device closes all of them.
            mIsOpen = false;
            mReceivers.clear();
            mTransmitters.clear();
        }

        @Override
        public synchronized boolean isOpen() {
            return mIsOpen;
        }

        @Override
        public long getMicrosecondPosition() {
            return -1;
        }

        @Override
        public int getMaxReceivers() {
            return mIsInput ? 0 : -1;
        }

        @Override
        public int getMaxTransmitters() {
            return mIsInput ? -1 : 0;
        }

        @Override
        public synchronized Receiver getReceiver() throws MidiUnavailableException {
            if (mIsInput) {
                throw new MidiUnavailableException("An input port has no receivers");
            }
            Receiver receiver = new Receiver() {
                @Override
                public void send(MidiMessage message, long timeStamp) {
                    // A receiver goes on forwarding after its own close as long as the port is
                    // open, unlike Java Sound, where send on a closed receiver throws
                    // IllegalStateException.
                    if (isOpen()) {
                        CHIP.receive(message.getMessage());
                    }
                }

                @Override
                public void close() {
                    synchronized (Port.this) {
                        mReceivers.remove(this);
                    }
                }
            };
            mReceivers.add(receiver);
            return receiver;
        }

        @Override
        public synchronized List<Receiver> getReceivers() {
            return new ArrayList<>(mReceivers);
        }

        @Override
        public synchronized Transmitter getTransmitter() throws MidiUnavailableException {
            if (!mIsInput) {
                throw new MidiUnavailableException("An output port has no transmitters");
            }
            Transmitter transmitter = new Transmitter() {
                @Override
                public void setReceiver(Receiver receiver) {
                    mReceiver = receiver;
                }

                @Override
                public Receiver getReceiver() {
                    return mReceiver;
                }

                @Override
                public void close() {
                    synchronized (Port.this) {
                        mTransmitters.remove(this);
                    }
                }

                private volatile Receiver mReceiver;
            };
            mTransmitters.add(transmitter);
            return transmitter;
        }

        @Override
        public synchronized List<Transmitter> getTransmitters() {
            return new ArrayList<>(mTransmitters);
        }

        /** Hands a message from the device to every receiver listening on this input, if it is open. */
        void deliver(byte[] bytes) {
            for (Transmitter transmitter : getTransmitters()) {
                Receiver receiver = transmitter.getReceiver();
                if (receiver != null && isOpen()) {
                    try {
                        receiver.send(new SysexMessage(bytes, bytes.length), -1);
                    } catch (InvalidMidiDataException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }

        private final boolean mIsInput;
        private final Info mInfo;
        private boolean mIsOpen;
        private final List<Receiver> mReceivers = new ArrayList<>();
        private final List<Transmitter> mTransmitters = new ArrayList<>();
    }

    private static final Port INPUT = new Port(true);
    private static final Port OUTPUT = new Port(false);
    /** The one simulated device of this process; it answers through the input port. */
    private static final Ht32StandIn CHIP = new Ht32StandIn(INPUT::deliver);
}
