/*
 * Singleton keyword named "name" that compiles a file-name value into a compiled term, using the
 * fuzzy and equals operators of the string base.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.compiled.CompiledFileNameSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

public class FileNameSearchKeyword extends StringSearchKeyword
{
    private static final FileNameSearchKeyword INSTANCE = new FileNameSearchKeyword();
    
    public static FileNameSearchKeyword getInstance ()
    {
        return INSTANCE;
    }
    
    private FileNameSearchKeyword ()
    {
        super ("name");
    }
    
    public CompiledSearchTerm compileKeywordSearchTerm (final SearchContext context, final SearchQueryState state,
            final SearchKeywordOperator operator, final String value)
    {
        // An empty value compiles to the shared match-all term. Otherwise the value, context and
        // query state are passed to the file-name term, whatever the operator.
        if (value.isEmpty ())
        {
            return CompiledMatchAllSearchTerm.getInstance ();
        }
        return new CompiledFileNameSearchTerm (value, context, state);
    }
}
