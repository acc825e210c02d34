/*
 * Compile-time constant switches, all false; since they are static final booleans, code guarded by
 * them is fixed when compiling.
 */
package com.drarovan.ramona.protocol;

/**
 * Options (debug, transition, other).
 */
public final class ProtocolOptions
{
   public static final boolean SHOULD_PRINT_INSTRUCTIONS_RECEIVED_ON_SERVER = false;
   public static final boolean USE_JSON_FORMAT_FOR_SERIALIZED_OBJECT_DATA = false;
   public static final boolean SHOULD_LOG_CLIENT_SERVER_COMMUNICATION_TO_FILES = false;
}
