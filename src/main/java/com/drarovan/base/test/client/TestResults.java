/*
 * Holds a saved test run: application info, a tree of tests under a root node, and for each client
 * name the ordered list of tests it ran. An instance is built from a live TestExecutor or read
 * from a binary stream. write emits the fields in the order the stream constructor reads them:
 * format version, protocol version, application info, child tests, then the per-client run orders.
 * Stored run orders hold Test objects looked up by path in this object's own tree.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.test.protocol.TestProtocol;
import com.drarovan.projects.BaseTestClientProject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestResults
{
    /**
     * Opens the file buffered, parses it through the stream constructor and closes it in finally;
     * an IOException from close is dropped, so only a parse failure reaches the caller.
     */
    public static TestResults load( File file, TestDataLocations testDataLocations ) throws IOException
    {
        BinaryInputStream input = BinaryInputStream.create( new BufferedInputStream( new FileInputStream( file )));
        try {
            return new TestResults( input, testDataLocations );
        }
        finally {
            try {
                input.close();
            }
            catch( IOException e) {
                // Ignore
            }
        }
    }

    public TestResults( BinaryInputStream input, TestDataLocations testDataLocations ) throws IOException
    {
        int version = input.readInt32();
        // Only format versions 4 and 5 are accepted; a version 4 file has no per-client section,
        // which the version >= 5 branch below skips.
        if( version > VERSION || version < 4) {
            throw new IOException( "Cannot load test state with version " + version + ". Requires version " + VERSION );
        }

        int protocolVersion = input.readInt32();
        // Older protocol versions are accepted and passed on to readChildTests; only newer ones
        // are refused.
        if ( protocolVersion > TestProtocol.VERSION) {
            throw new IOException( "Cannot load test state with protocol version "
                                   + protocolVersion + ". Requires version 17");
        }

        // Read before the tree, matching write's order; the root node's getApplicationInfo returns
        // this field.
        mApplicationInfo = new ApplicationInfo( input );

        mRootTest.readChildTests( input, testDataLocations, protocolVersion );

        if ( version >= 5) {
            int clientCount = input.readInt32();
            for (int i = 0; i < clientCount; ++i) {
                String clientName = input.readBinaryString();
                int testRunCount = input.readInt32();
                List<Test> tests = new ArrayList<>( testRunCount );
                for (int j = 0; j < testRunCount; ++j) {
                    String testName = input.readBinaryString();
                    // Paths are resolved in the tree just read; a path naming a test node or
                    // nothing is dropped by the instanceof check, and a client none of whose paths
                    // resolve is not stored.
                    TestOrTestNode test = mRootTest.getDescendent( testName );
                    assert BaseTestClientProject.nick( test instanceof Test );
                    if ( test instanceof Test ) {
                        tests.add( (Test)test );
                    }
                }
                if ( !tests.isEmpty() ) {
                    mClientNameToTestRunOrderMap.put( clientName, tests );
                }
            }
        }
    }

    public void write( BinaryOutputStream output, TestDataLocations testDataLocations ) throws IOException
    {
        assert BaseTestClientProject.nick( output != null );

        // The current versions are always written, so a file loaded as version 4 is saved back as
        // version 5 with a client count of 0.
        output.writeInt32( VERSION);
        output.writeInt32( TestProtocol.VERSION );
        mApplicationInfo.write( output );
        mRootTest.writeChildTests( output, testDataLocations );
        
        int clientCount = mClientNameToTestRunOrderMap.size();
        output.writeInt32( clientCount );
        // HashMap iteration order decides the client order in the file;
        // getClientNamesThatHaveRunTests sorts the names anyway.
        for ( String clientName : mClientNameToTestRunOrderMap.keySet() ) {
            List<Test> testsThatWereRun = mClientNameToTestRunOrderMap.get( clientName );
            output.writeBinaryString( clientName );
            output.writeInt32( testsThatWereRun.size() );
            for ( Test testThatWasRun : testsThatWereRun) {
                output.writeBinaryString( testThatWasRun.getTestPath() );
            }
        }
    }
    
    public TestResults( TestExecutor testExecutor )
    {
        // Get the saved result info
        mApplicationInfo = testExecutor.getApplicationInfo();

        // Copy the test results from the executor
        mRootTest.copyChildrenFrom( testExecutor.getRootTest() );

        List<String> clientNamesThatHaveRunTests = testExecutor.getClientNamesThatHaveRunTests();
        for ( String clientName : clientNamesThatHaveRunTests ) {
            List<Test> testsThatWereRun = testExecutor.getOrderTestsWereRunInForClientName( clientName );
            List<Test> tests = new ArrayList<>( testsThatWereRun.size() );
            // Stored before it is filled, so unlike the stream constructor a client can map to an
            // empty list when none of its tests resolve.
            mClientNameToTestRunOrderMap.put( clientName, tests );
            for ( Test testThatWasRun : testsThatWereRun ) {
                // Looked up in the copied tree rather than reused, so the stored tests belong to
                // this object's tree, not the executor's.
                TestOrTestNode test = mRootTest.getDescendent( testThatWasRun.getTestPath() );
                assert BaseTestClientProject.nick( test != null );
                assert BaseTestClientProject.nick( test instanceof Test );
                if ( test instanceof Test ) {
                    tests.add( (Test)test );
                }
            }
        }
    }

    public ApplicationInfo getApplicationInfo()
    {
        return mApplicationInfo;
    }

    public TestNode getRootTest()
    {
        return mRootTest;
    }

    public List<String> getClientNamesThatHaveRunTests()
    {
        // A sorted copy of the keys, so callers get alphabetical order that does not depend on the
        // HashMap.
        ArrayList<String> names = new ArrayList<>( mClientNameToTestRunOrderMap.keySet() );
        Collections.sort( names );
        return names;
    }
    
    public List<Test> getOrderTestsWereRunInForClientName( String clientName )
    {
        // An unknown name gives an empty list and a known one an immutable copy, so callers cannot
        // change the stored order.
        List<Test> tests = mClientNameToTestRunOrderMap.get( clientName );
        if ( tests == null ) {
            return Collections.emptyList();
        } else {
            return List.copyOf( tests );
        }
    }
    
    /**
     * Creates missing parent directories, then overwrites the file; unlike load, an IOException
     * from close is not caught.
     */
    public void write ( File file, TestDataLocations testDataLocations ) throws IOException
    {
        assert BaseTestClientProject.nick( file != null );
        
        BaseTestClientProject.LOG.info( "Saving test state to file " + file.getPath() );

        File parentFile = file.getParentFile();
        if ( parentFile != null ) {
            parentFile.mkdirs();
        }
        BinaryOutputStream output = BinaryOutputStream.create( new BufferedOutputStream( new FileOutputStream( file )));

        try {
            write( output, testDataLocations );
        }
        finally {
            output.close();
        }
    }
    
    private static final int VERSION = 5;

    private ApplicationInfo mApplicationInfo;
    /**
     * Reports the enclosing object's mApplicationInfo, read each time it is asked, so it sees the
     * value either constructor sets.
     */
    private final TestNode mRootTest = new TestNode() {
        @Override
        public ApplicationInfo getApplicationInfo()
        {
            return mApplicationInfo;
        }
    };
    private final Map<String, List<Test>> mClientNameToTestRunOrderMap = new HashMap<>();
}
