/*
 * Callbacks that ResponseParser invokes with decoded reply values, one for each reply command it
 * recognizes.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

public interface ResponseHandler {
    public void handleVersionResponse(int major, int minor, int patch);
    public void handleBootModeResponse(boolean successful);
    public void handleWriteDataResponse(boolean successful);
    public void handleVerifyResponse(int checksum);
}
