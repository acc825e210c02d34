/*
 * Holds the settings for a test runner and fills them from command-line arguments. Defaults come
 * from field initializers, three of which read environment variables when an instance is created,
 * so a later parseCommandLineArgs call overrides them flag by flag. Parsing stops at the first
 * argument that is not a recognised flag; that argument and everything after it are handed back in
 * remainingArgs as the command to run.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.test.protocol.TestProtocol;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseTestClientProject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration for the test runner.
 */
public class TestRunnerConfig
{
    /**
     * Each flag that takes a value reads it with args.get(++i), which also moves the loop past the
     * value, so every such flag must be followed by its value. For example, ["--port", "3000",
     * "run", "--test", "x"] sets the base port to 3000 and passes "run", "--test", "x" through
     * untouched.
     */
    public void parseCommandLineArgs( List<String> args, List<String> remainingArgs )
    {
        boolean foundStartOfCommand = false;
        for ( int i = 0 ; i < args.size() ; i++) {
            String arg = args.get( i );
            
            // Once the command has started, even arguments that look like flags are not
            // interpreted.
            if ( foundStartOfCommand ) {
                // Everything after the start of the command is passed through
                remainingArgs.add( arg );
            }
            else if ( arg.startsWith( "-" )) {
                if ( arg.equals( "--port" )) {
                    String value = args.get( ++i );
                    // Integer.parseInt throws NumberFormatException on a non-numeric value, and it
                    // is not caught here.
                    setBasePort( Integer.parseInt( value ));
                }
                else if ( arg.equals( "--processes" )) {
                    String value = args.get( ++i );
                    setNumProcesses( Integer.parseInt( value ));
                }
                else if ( arg.equals( "--test" )) {
                    setTestName( args.get( ++i ));
                }
                else if ( arg.equals( "--test-category" )) {
                    setTestCategory( args.get( ++i ));
                }
                else if ( arg.equals( "--test-set" )) {
                    setTestSetName( args.get( ++i ));
                }
                else if ( arg.equals( "--xml-report" )) {
                    // Paths are made absolute against the current directory at parse time.
                    setXMLReportFile( new File( args.get( ++i )).getAbsoluteFile() );
                }
                else if ( arg.equals( "--test-results" )) {
                    setTestResultsFile( new File( args.get( ++i )).getAbsoluteFile() );
                }
                else if ( arg.equals( "--prev-test-results" )) {
                    setPreviousTestResultsFile( new File( args.get( ++i )).getAbsoluteFile() );
                }
                else if ( arg.equals( "--summary" )) {
                    setSummaryFile( new File( args.get( ++i )).getAbsoluteFile() );
                }
                else if ( arg.equals( "--short-summary" )) {
                    setShortSummaryFile( new File( args.get( ++i )).getAbsoluteFile() );
                }
                else if ( arg.equals( "--assert-config-file" )) {
                    File assertConfigFile = new File( args.get( ++i )).getAbsoluteFile();
                    try {
                        // The file's lines are passed to ModuleNameBasedAssertionClassifier, which
                        // then replaces the default classifier.
                        List<String> moduleNames = TextDecodingUtilities.readLines( assertConfigFile, StandardCharsets.UTF_8 );
                        ModuleNameBasedAssertionClassifier assertionClassifier = new ModuleNameBasedAssertionClassifier( moduleNames );
                        setAssertionClassifier( assertionClassifier );
                    }
                    catch( Throwable e) {
                        BaseTestClientProject.LOG.error( "Error loading assertion config file " + assertConfigFile, e );
                        System.exit( 1 );
                    }
                }
                else if ( arg.equals( "--timeout" )) {
                    String timeoutString = args.get( ++i );
                    // Accepts plain seconds or an m or s suffix, as parseTimeoutString handles.
                    setTimeoutInSecs( parseTimeoutString( timeoutString ));
                }
                else if ( arg.equals( "--fail-on-connection-error" )) {
                    // The only recognised flag that takes no value.
                    setFailOnConnectionError( true );
                }
                else if ( arg.equals( "--startup-delay" )) {
                    String timeoutString = args.get( ++i );
                    setStartupDelayInSecs( parseTimeoutString( timeoutString ));
                }
                else if ( arg.equals( "--max-test-run-time" )) {
                    String timeoutString = args.get( ++i );
                    setMaxTestRunTimeInSecs( parseTimeoutString( timeoutString ));
                }
                else if ( arg.equals( "--option" )) {
                    String optionNameAndValue = args.get( ++i );
                    String optionName;
                    String optionValue;
                    // Splits at the first '=', so "mode=a=b" gives name "mode" and value "a=b";
                    // "verbose" with no '=' is stored with an empty value. A repeated name keeps
                    // the last value.
                    int equalsIndex = optionNameAndValue.indexOf( '=' );
                    if ( equalsIndex < 0 ) {
                        // No value given
                        optionName = optionNameAndValue;
                        optionValue = "";
                    }
                    else {
                        optionName = optionNameAndValue.substring( 0, equalsIndex );
                        optionValue = optionNameAndValue.substring( equalsIndex + 1 );
                    }
                    setOption( optionName, optionValue );
                }
                else
                {
                    // Unknown argument
                    foundStartOfCommand = true;
                    remainingArgs.add( arg );
                }
            }
            else
            {
                // Start of the command
                foundStartOfCommand = true;
                remainingArgs.add( arg );
            }
        }
    }
    
    /**
     * Private, so the category can only be set through --test-category; it stays "" otherwise.
     */
    private void setTestCategory( String testCategory )
    {
        mTestCategory = testCategory;
        
    }

    public String getTestCategory()
    {
        return mTestCategory;
    }
    
    /**
     * A trailing m multiplies by 60 and a trailing s is dropped: "2m" gives 120.0, "1.5m" gives
     * 90.0, "30s" gives 30.0 and "45" gives 45.0. A malformed number throws NumberFormatException
     * from Double.parseDouble.
     */
    private static double parseTimeoutString( String timeoutString )
    {
        // Allow things like 2m for 2 minutes
        if ( timeoutString.endsWith( "m" )) {
            return Double.parseDouble( timeoutString.substring( 0, timeoutString.length() - 1 )) * 60;
        }
        
        // Trim off an "s" if it is added
        if ( timeoutString.endsWith( "s" )) {
            return Double.parseDouble( timeoutString.substring( 0, timeoutString.length() - 1 ));
        }
        
        return Double.parseDouble( timeoutString );
    }

    public int getBasePort()
    {
        return mBasePort;
    }

    public void setBasePort( int basePort )
    {
        mBasePort = basePort;
    }

    public int getNumProcesses()
    {
        return mNumProcesses;
    }
    
    public void setNumProcesses( int numProcesses )
    {
        mNumProcesses = numProcesses;
    }
    
    public String getTestName()
    {
        return mTestName;
    }

    public void setTestName( String testName )
    {
        mTestName = testName;
    }

    public String getTestSetName()
    {
        return mTestSetName;
    }

    public void setTestSetName( String testSetName )
    {
        mTestSetName = testSetName;
    }

    public File getXMLReportFile()
    {
        return mXMLReportFile;
    }
    
    public void setXMLReportFile( File xMLReportFile )
    {
        mXMLReportFile = xMLReportFile;
    }

    public File getTestResultsFile()
    {
        return mTestResultsFile;
    }
    
    public void setTestResultsFile( File file )
    {
        mTestResultsFile = file;
    }

    public AssertionTestFailureClassifier getAssertionClassifier()
    {
        return mAssertionClassifier;
    }

    public void setAssertionClassifier( AssertionTestFailureClassifier assertionClassifier )
    {
        mAssertionClassifier = assertionClassifier;
    }

    public File getSummaryFile()
    {
        return mSummaryFile;
    }
    
    public void setSummaryFile( File summaryFile )
    {
        mSummaryFile = summaryFile;
    }

    public File getShortSummaryFile()
    {
        return mShortSummaryFile;
    }
    
    public void setShortSummaryFile( File shortSummaryFile )
    {
        mShortSummaryFile = shortSummaryFile;
    }

    public double getTimeoutInSecs()
    {
        return mTimeoutInSecs;
    }
    
    public void setTimeoutInSecs( double timeoutInSecs )
    {
        mTimeoutInSecs = timeoutInSecs;
    }

    public Map<String, String> getOptions()
    {
        // A read-only view over the live map, so later setOption calls show through it.
        return Collections.unmodifiableMap( mOptions );
    }
    
    public String getOption( String name )
    {
        // Returns null for an option never set, but "" for one given on the command line without a
        // value.
        return mOptions.get( name );
    }
    
    public void setOption( String name, String value )
    {
        mOptions.put( name, value );
    }

    public File getPreviousTestResultsFile()
    {
        return mPreviousResultsFile;
    }
    
    public void setPreviousTestResultsFile( File previousResultsFile )
    {
        mPreviousResultsFile = previousResultsFile;
    }

    public double getStartupDelayInSecs()
    {
        return mStartupDelayInSecs;
    }

    public void setStartupDelayInSecs( double startupDelayInSecs )
    {
        mStartupDelayInSecs = startupDelayInSecs;
    }

    public double getMaxTestRunTimeInSecs()
    {
        return mMaxTestRunTimeInSecs;
    }

    public void setMaxTestRunTimeInSecs( double maxTestRunTimeInSecs )
    {
        mMaxTestRunTimeInSecs = maxTestRunTimeInSecs;
    }

    public void setFailOnConnectionError( boolean failOnConnectionError )
    {
        mFailOnConnectionError = failOnConnectionError;
    }

    public boolean getFailOnConnectionError()
    {
        return mFailOnConnectionError;
    }
    
    /**
     * Reads BWTEST_PARALLEL_COUNT: unset gives 1, and a value of 0 or less, or one
     * StringUtilities.parseInt rejects, is logged and also gives 1. So "4" gives 4 and "0" gives
     * 1.
     */
    private static int getDefaultNumProcesses()
    {
        String name = "BWTEST_PARALLEL_COUNT";
        String env = System.getenv( name );
        if ( env != null ) {
            try {
                int numProcesses = StringUtilities.parseInt( env );
                if ( numProcesses <= 0 ) {
                    BaseTestClientProject.LOG.error( "Invalid number of parallel processes specified in variable " + name + ": " + numProcesses );
                    return 1;
                }
                return numProcesses;
            }
            catch( ParseException e) {
                BaseTestClientProject.LOG.error( "Could not parse parallel process count variable " + name, e );
                return 1;
            }
        }
        return 1;
    }
    
    /**
     * Reads BWTEST_STARTUP_DELAY as whole seconds; unset or unparseable gives 0, and any parsed
     * value, negative included, is used as is.
     */
    private static int getDefaultStartupDelay()
    {
        String name = "BWTEST_STARTUP_DELAY";
        String env = System.getenv( name );
        if ( env != null ) {
            try {
                return StringUtilities.parseInt( env );
            }
            catch( ParseException e) {
                BaseTestClientProject.LOG.error( "Could not parse startup delay variable " + name, e );
                return 0;
            }
        }
        return 0;
    }

    /**
     * Reads BWTEST_MAX_TEST_RUN_TIME as whole seconds, defaulting to 5 * 60 = 300 when unset or
     * unparseable; a parsed value is used without a range check.
     */
    private static int getDefaultMaxTestRunTime()
    {
        String name = "BWTEST_MAX_TEST_RUN_TIME";
        String env = System.getenv( name );
        int defaultValue = 5 * 60;
        if ( env != null ) {
            try {
                int timeInSecs = StringUtilities.parseInt( env );
                return timeInSecs;
            }
            catch( ParseException e) {
                BaseTestClientProject.LOG.error( "Could not parse maximum test run time delay variable " + name, e );
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Field initializers run on every construction, so each new instance reads the environment
     * again.
     */
    private int mNumProcesses = getDefaultNumProcesses();

    private String mTestName = null;
    
    private File mXMLReportFile = null;
    
    private File mTestResultsFile = null;

    private File mPreviousResultsFile = null;

    /**
     * Used until --assert-config-file or setAssertionClassifier replaces it.
     */
    private AssertionTestFailureClassifier mAssertionClassifier = AssertionTestFailureClassifier.CRITICAL;

    private File mSummaryFile = null;
    
    private File mShortSummaryFile = null;
    
    private double mTimeoutInSecs = 0.0;

    private int mBasePort = 2345;
    
    private double mStartupDelayInSecs = getDefaultStartupDelay();

    private double mMaxTestRunTimeInSecs = getDefaultMaxTestRunTime();
    
    private final Map<String, String> mOptions = new HashMap<>();
    
    /**
     * The test set used when --test-set is not given.
     */
    private String mTestSetName = TestProtocol.ALL_TEST_SET_NAME;

    private String mTestCategory = "";

    private boolean mFailOnConnectionError = false;
}
