/*
 * Checks model path parsing: a path with id segments prints back without its leading slash in both
 * toString forms, and a number beyond the range of a long is a scanner error.
 */
package com.drarovan.ramona.path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.ramona.path.scanner.ModelPathScannerException;

import org.junit.jupiter.api.Test;

class ModelPathParserTest {
	@Test
	void pathWithIdSegmentsPrintsInTheDefaultForm() throws Exception {
		final ModelPath path = ModelPathParser.parsePath("/FileWriter#10/8/9#2");

		assertEquals("FileWriter#10/8/9#2", path.toString());
		assertEquals("FileWriter#10/8/9#2", path.toString(true));
	}

	@Test
	void numberTooLargeForALongIsAScanError() {
		// Twenty nines exceed Long.MAX_VALUE, which has nineteen digits, so the number cannot be
		// scanned.
		assertThrows(ModelPathScannerException.class, () -> ModelPathParser.parsePath("/99999999999999999999"));
	}
}
