/*
 * Wraps a JSON scanner failure as a serialization exception whose message reuses the scanner's own
 * text.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.JSONScannerException;
import com.drarovan.base.serial.SerializationException;

public class ScannerException extends SerializationException {

	public ScannerException(JSONScannerException cause) {
		super(cause);
	}

	@Override
	protected Object[] getMessageParams() {
		// The only parameter is the cause's localized message.
		return new Object[] { getCause().getLocalizedMessage() };
	}

	private static final long serialVersionUID = -7159112675190239940L;

}
