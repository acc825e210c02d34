/*
 * Creates a Log for a module name. SYSTEM_LOG_FACTORY, which writes to the system log output, is
 * Log's initial default factory.
 */
package com.drarovan.base.log;

public interface LogFactory {
    Log getLog (final String module);

    LogFactory SYSTEM_LOG_FACTORY = new SimpleLogFactory(LogOutput.SYSTEM_LOG_OUTPUT);
}
