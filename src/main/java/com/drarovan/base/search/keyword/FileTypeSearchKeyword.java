/*
 * Singleton keyword named "type" that compiles a file-type value against the file types supported
 * by the context's search index format. With equals, the value is looked up as a MIME type and
 * mapped to one supported type index or, failing that, to every supported subtype. With any other
 * operator, the format builds a bit mask from the text itself. Each path can short-cut to the
 * shared match-all or match-nothing terms.
 */
package com.drarovan.base.search.keyword;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.index.SearchIndexFormat;
import com.drarovan.base.search.term.compiled.CompiledMatchAllSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMatchNothingSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledMultiFileTypeSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSearchTerm;
import com.drarovan.base.search.term.compiled.CompiledSingleFileTypeSearchTerm;
import com.drarovan.base.search.term.compiled.SearchQueryState;

import java.util.List;

public class FileTypeSearchKeyword extends StringSearchKeyword
{
    private static final FileTypeSearchKeyword INSTANCE = new FileTypeSearchKeyword ();
    
    public static FileTypeSearchKeyword getInstance ()
    {
        return INSTANCE;
    }
    
    private FileTypeSearchKeyword ()
    {
        super ("type");
    }
    
    public CompiledSearchTerm compileKeywordSearchTerm (final SearchContext context, final SearchQueryState state,
            final SearchKeywordOperator operator, final String value)
    {
        // The format supplies both the index of each supported type and the list order that serves
        // as bit positions in masks.
        final SearchIndexFormat format = context.getSearchIndex ().getFormat ();
        if (operator == SearchKeywordOperator.EQUALS)
        {
            final String mimeType = value;
            final FileType fileType = FileType.getForMimeType (mimeType);
            // An unknown MIME type cannot match any indexed file.
            if (fileType == null)
            {
                return CompiledMatchNothingSearchTerm.getInstance ();
            }
            
            final int fileTypeIndex = format.getSupportedFileTypeIndex (fileType);
            // A negative index means the type itself is not stored in the index. Supported types
            // whose class is the requested type's class or a subclass of it then stand in for it.
            if (fileTypeIndex < 0)
            {
                // The file type is not supported
                
                // Check if we find any supported sub-file-type
                final List<FileType> supportedFileTypes = format.getSupportedFileTypes ();
                // fileTypeId follows list order and is the bit position. singleMatchingFileType is
                // -1 until the first match, holds the matching id after one match, and becomes -2
                // after two or more.
                int fileTypeId = 0;
                int fileTypeMask = 0;
                int singleMatchingFileType = -1;
                boolean matchesAllFileTypes = true;
                for (final FileType supportedFileType: supportedFileTypes)
                {
                    // isAssignableFrom checks whether the supported type's class is the requested
                    // type's class or a subclass of it.
                    if (fileType.getClass ().isAssignableFrom (supportedFileType.getClass ()))
                    {
                        fileTypeMask |= 1 << fileTypeId;
                        if (singleMatchingFileType == -1)
                        {
                            singleMatchingFileType = fileTypeId;
                        }
                        else
                        {
                            singleMatchingFileType = -2;
                        }
                    }
                    else
                    {
                        matchesAllFileTypes = false;
                    }
                    fileTypeId++;
                }

                // If every supported type matched, including when the list is empty, no filter is
                // needed. For example, supported types [A, B, C] where only B and C match give
                // mask 0b110, singleMatchingFileType -2, and a multi-type term.
                if (matchesAllFileTypes)
                {
                    return CompiledMatchAllSearchTerm.getInstance ();
                }
                
                if (fileTypeMask == 0)
                {
                    return CompiledMatchNothingSearchTerm.getInstance ();
                }
                // Exactly one match uses the single-type term with that id.
                if (singleMatchingFileType >= 0)
                {
                    return new CompiledSingleFileTypeSearchTerm (singleMatchingFileType, context);
                }
                return new CompiledMultiFileTypeSearchTerm (fileTypeMask, context);
            }
            
            return new CompiledSingleFileTypeSearchTerm (fileTypeIndex, context);
        }
        
        // Any non-equals operator lets the format turn the raw text into a mask; an empty mask
        // matches nothing.
        final int fileTypeMask = format.createFileTypeMask (value);
        if (fileTypeMask == 0)
        {
            return CompiledMatchNothingSearchTerm.getInstance ();
        }
        return new CompiledMultiFileTypeSearchTerm (fileTypeMask, context);
    }
}
