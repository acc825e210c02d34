/*
 * Keeps the document's list of audio interfaces in step with connected HID devices. create runs
 * property setup and afterConstruction, then checks the invariant. On connect, any interface whose
 * device has the same vendor ID, product ID and serial number is removed and disposed before a new
 * one is added, so a reconnected device replaces its old entry. On disconnect, the interface
 * holding that exact device object is removed and disposed.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.audio_interface.doc.iface.IControlPanelDocument;

import java.util.ArrayList;
import java.util.List;

import org.hid4java.HidDevice;

public class ControlPanelDocument extends ControlPanelDocumentBase implements IControlPanelDocument {
    public static ControlPanelDocument create() {
        ControlPanelDocument object = new ControlPanelDocument();
        object.initControlPanelDocument();
        object.afterConstruction();
        assert ControlPanelDocumentModule.check(object.isInvariantValid());
        return object;
    }

    protected ControlPanelDocument() {
    }

    protected final void initControlPanelDocument() {
        initControlPanelDocumentProperties();
    }

    public void addAudioInterfaceForDevice(final HidDevice device) {
        removeStaleAudioInterfaces(device);

        final AudioInterface audioInterface = AudioInterface.create(device);
        addAudioInterface(audioInterface);
    }

    private void removeStaleAudioInterfaces(final HidDevice newlyConnectedHidDevice) {
        // Matches are collected first and removed afterwards, so the list is not changed while it
        // is being walked.
        final List<AudioInterface> staleAudioInterfaces = new ArrayList<>();
        for (AudioInterface audioInterface : getAudioInterfaces()) {
            if (audioInterface.getHidDevice().isVidPidSerial(newlyConnectedHidDevice.getVendorId(), newlyConnectedHidDevice.getProductId(), newlyConnectedHidDevice.getSerialNumber())) {
                staleAudioInterfaces.add(audioInterface);
            }
        }

        for (final AudioInterface staleAudioInterface : staleAudioInterfaces) {
            removeAudioInterface(staleAudioInterface, true);
            staleAudioInterface.dispose();
        }
    }

    public void removeAudioInterfaceForDevice(final HidDevice device) {
        for (int i = 0; i < getAudioInterfaces().size(); i++) {
            final AudioInterface audioInterface = getAudioInterfaceAt(i);
            // Compares by object identity, not by vendor, product and serial, and stops at the
            // first match.
            if (audioInterface.getHidDevice() == device) {
                removeAudioInterface(audioInterface, true);
                audioInterface.dispose();
                return;
            }
        }
    }
}
