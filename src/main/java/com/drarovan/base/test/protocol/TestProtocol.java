/*
 * Constants shared by both ends of the test runner protocol: the protocol version, the service
 * type, the name of the set holding every test, and one-byte codes for commands and responses.
 * Commands and responses are separate number spaces that both start at 1, so the same byte means
 * different things depending on which way the message is going.
 */
package com.drarovan.base.test.protocol;

public class TestProtocol
{
    /**
     * Readers branch on the sender's version, for example TestDataLocations.readFilePath reads a
     * second string only from version 13 on.
     */
    public static final int VERSION = 17;

    public static final String SERVICE_TYPE = "test-runner";

    public static final String ALL_TEST_SET_NAME = "all";

    // Commands...
    public static final byte COMMAND_EXIT                                    = 1;
    /**
     * The codes are sent on the wire, so changing an existing value breaks compatibility with
     * peers that use the old one.
     */
    public static final byte COMMAND_SHUTDOWN_SERVER                         = 2;
    public static final byte COMMAND_FORCE_SHUTDOWN_SERVER                   = 3;
    public static final byte COMMAND_RUN_TEST                                = 4;
    public static final byte COMMAND_SET_BOOL_OPTION                         = 5;
    public static final byte COMMAND_SET_SHOULD_BREAK_FOR_ALL_ASSERTIONS     = 6;
    public static final byte COMMAND_SET_ASSERTION_LOCATION_TO_BREAK_IN_DEBUGGER
        = 7;
    public static final byte COMMAND_SET_SHOULD_IGNORE_TIMEOUTS              = 8;
    public static final byte COMMAND_SET_SHOULD_BREAK_ON_ERROR               = 9;
    public static final byte COMMAND_SET_SHOULD_BREAK_ON_WARNING             = 10;
    public static final byte COMMAND_AUTO_CORRECT                            = 11;
    public static final byte COMMAND_SET_AUTO_CORRECT_WHILE_RUNNING          = 12;
    public static final byte COMMAND_CANCEL_RUNNING_TEST                     = 13;
    public static final byte COMMAND_REFRESH_TEST_HIERARCHY                  = 14;
    
    // Responses...
    public static final byte RESPONSE_ADD_CHECK                              = 1;
    /**
     * Response codes reuse the values 1 to 4, which are also command codes.
     */
    public static final byte RESPONSE_TEST_COMPLETED                         = 2;
    public static final byte RESPONSE_APPLICATION_CRASHED                    = 3;
    public static final byte RESPONSE_AUTO_CORRECT_COMPLETED                 = 4;
}
