/*
 * Matches files found in a tree of PathNode objects that is followed in step with the directory
 * walk. Entering a directory saves the current node on a stack and moves to the child with that
 * directory's name. Exiting restores the saved node, and a null node marks a directory outside the
 * tree.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.io.PathNode;
import com.drarovan.base.search.index.SearchContext;

import java.util.Stack;

public class CompiledFilesWithPathsSearchTerm extends CompiledSearchTerm
{

   public CompiledFilesWithPathsSearchTerm (final SearchContext context, final PathNode rootPath)
   {
      mContext = context;
      mCurrentPathNode = rootPath;
   }


   @Override
   public void dispose ()
   {
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      // A file matches only if a node exists for its directory and the context places the file
      // under that node.
      return mCurrentPathNode != null && mContext.isCurrentFileInParentDirPathNode (mCurrentPathNode);
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      // Pushed even when null, so each exit pops exactly what its enter saved.
      mCurrentPathStack.push (mCurrentPathNode);
      if (mCurrentPathNode != null)
         mCurrentPathNode = mCurrentPathNode.getChildWithName (mContext.getDirectoryName ().getValue ());
      // Once the node is null, deeper directories stay null and keep answering NONE.
      if (mCurrentPathNode == null)
         return DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY;
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
      mCurrentPathNode = mCurrentPathStack.pop ();
   }


   private final SearchContext mContext;
   private PathNode mCurrentPathNode;
   private final Stack<PathNode> mCurrentPathStack = new Stack<> ();
}
