package com.drarovan.base.vfs;

import java.io.File;
import java.io.IOException;

/**
 * Callback that receives a file to consume.
 */
public interface FileConsumer
{
	/**
	 * Implemented by the consumer of the file
	 *
	 * @param tempFile The file to consume.
	 * @throws IOException if consuming the file fails
	 */
	void consume(File tempFile) throws IOException;
}
