/*
 * Singleton keyword named "dir" that compiles a directory-name value into a compiled term, using
 * the fuzzy and equals operators of the string base.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.compiled.CompiledDirectoryNameSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

public class DirectoryNameSearchKeyword extends StringSearchKeyword
{
    private static final DirectoryNameSearchKeyword INSTANCE = new DirectoryNameSearchKeyword();
    
    public static DirectoryNameSearchKeyword getInstance ()
    {
        return INSTANCE;
    }
    
    private DirectoryNameSearchKeyword ()
    {
        super ("dir");
    }
    
    public CompiledSearchTerm compileKeywordSearchTerm (final SearchContext context, final SearchQueryState state,
            final SearchKeywordOperator operator, final String value)
    {
        // An empty value matches everything instead of building a name term. The operator is not
        // consulted; the value, context and query state go straight to the compiled term.
        if (value.isEmpty ())
        {
            return CompiledMatchAllSearchTerm.getInstance ();
        }
        return new CompiledDirectoryNameSearchTerm (value, context, state);
    }
}
