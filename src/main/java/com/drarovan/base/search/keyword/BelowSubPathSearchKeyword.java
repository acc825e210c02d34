/*
 * Singleton keyword named "below" that turns a slash-separated sub-directory path into a compiled
 * term restricting matches to that path. It uses the fuzzy and equals operators of the string
 * base, and the operator is not consulted when compiling.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.term.compiled.CompiledBelowSubPathSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;
import com.drarovan.base.util.StringUtilities;

public class BelowSubPathSearchKeyword extends StringSearchKeyword {
    private static final BelowSubPathSearchKeyword INSTANCE = new BelowSubPathSearchKeyword();

    public static BelowSubPathSearchKeyword getInstance() {
        return INSTANCE;
    }

    private BelowSubPathSearchKeyword() {
        super("below");
    }

    public CompiledSearchTerm compileKeywordSearchTerm(final SearchContext context, final SearchQueryState state,
                                                       final SearchKeywordOperator operator,
                                                       final String subDirPath) {
        // An empty path places no restriction, so the shared match-all term is returned and no
        // split is attempted.
        if (subDirPath.isEmpty()) {
            return CompiledMatchAllSearchTerm.getInstance();
        }

        // The components from the split are handed to the compiled term along with the context;
        // the query state is not passed on.
        final String path[] = StringUtilities.separateString(subDirPath, "/", false);
        return new CompiledBelowSubPathSearchTerm(path, context);
    }
}
