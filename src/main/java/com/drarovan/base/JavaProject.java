package com.drarovan.base;

import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.log.Log;

import java.util.function.Function;

/**
 * Class that stores attributes that are common to all java projects.
 */
public class JavaProject implements LocalizationProvider
{
    /**
     * Initialize the project class with a function that can be used to obtain an object that controls localization
     * @param localizationProviderFactory  function that gets a project name and creates an object that localizes that project
     */
    public static void initLocalization(
        final Function<String ,LocalizationProvider> localizationProviderFactory)
    {
        assert localizationProviderFactory != null;
        // The factory may be set only once; a second call trips this assertion when assertions are
        // enabled.
        assert PROJECT_LOCALIZATION_FACTORY == null;
        PROJECT_LOCALIZATION_FACTORY = localizationProviderFactory;
    }
    
    
    protected JavaProject(final String name)
    {
        mName = name;
        mLog = Log.get(mName);
        // Building the provider does not touch the factory. A project can therefore be constructed
        // before initLocalization runs, and the lookup waits until text is first requested.
        mLocalizationProvider = new ProjectLocalizationProvider(this);
        mAssertionChecker = AssertionChecker.get(this);
    }
    
    public String getName()
    {
        return mName;
    }
    
    public Log getLog()
    {
        return mLog;
    }
    
    public AssertionChecker getAssertionChecker()
    {
        return mAssertionChecker;
    }

    /**
     * Construct an error code
     * @param id unique id for the error within the java project
     * @return object representing the error
     */
    protected ErrorCode createErrorCode(String id)
    {
        return new ErrorCode(this, id);
    }
    
    @Override
    public String getLocalizedText(
        String key,
        boolean needsToBePresent,
        Object ... params)
    {
        // Delegates to the per-project provider, which returns the key unchanged until
        // localization is initialized.
        return mLocalizationProvider.getLocalizedText(key, needsToBePresent, params);
    }
    
    
    private final String mName;
    private final Log mLog;
    private final AssertionChecker mAssertionChecker;
    private final LocalizationProvider mLocalizationProvider;
    
    /**
     * Function that is set when the system is initialized.
     */
    static Function<String, LocalizationProvider> PROJECT_LOCALIZATION_FACTORY;
}
