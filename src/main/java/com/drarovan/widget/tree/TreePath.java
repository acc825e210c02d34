/*
 * Represents a tree path as a chain running from the last element back to the root, each node
 * holding one element and a link to its parent path. Constructors build the chain either from an
 * array whose element 0 is the root or by appending a child to an existing path. Count, indexed
 * access and containment walk the parent links, so their cost grows with depth.
 */
package com.drarovan.widget.tree;

import com.drarovan.projects.GuiToolkitCoreProject;

import java.util.Objects;

public class TreePath {

	/**
	 * Null for a single-element path, which is what isRoot reports.
	 */
	private TreePath mParentPath;
	private final Object mLastPathElement;

	public TreePath(final Object pSinglePath) {
		assert GuiToolkitCoreProject.nick(pSinglePath != null);
		mLastPathElement = pSinglePath;
		mParentPath = null;
	}

	/**
	 * For [a, b, c] this node keeps c, and the protected constructor builds b, then a with no
	 * parent.
	 */
	public TreePath(final Object[] pPath) {
		assert GuiToolkitCoreProject.nick(pPath.length > 0);
		mLastPathElement = pPath[pPath.length - 1];
		assert GuiToolkitCoreProject.nick(mLastPathElement != null);
		if (pPath.length > 1) {
			mParentPath = new TreePath(pPath, pPath.length - 1);
		}
	}

	public TreePath(final TreePath pParentPath, final Object pChild) {
		assert GuiToolkitCoreProject.nick(pChild != null);
		mParentPath = pParentPath;
		mLastPathElement = pChild;
	}

	/**
	 * Reads only the first pNumComponents entries, recursing with one fewer until a single entry
	 * is left.
	 */
	protected TreePath(final Object[] pPath, final int pNumComponents) {
		mLastPathElement = pPath[pNumComponents - 1];
		assert GuiToolkitCoreProject.nick(mLastPathElement != null);
		if (pNumComponents > 1) {
			mParentPath = new TreePath(pPath, pNumComponents - 1);
		}
	}

	public TreePath getParentPath() {
		return mParentPath;
	}

	public Object getLastPathElement() {
		return mLastPathElement;
	}

	public boolean isRoot() {
		return mParentPath == null;
	}

	public int getPathCount() {
		int result = 0;
		TreePath path = this;
		while (path != null) {
			result += 1;
			path = path.mParentPath;
		}
		return result;
	}

	/**
	 * Index 0 is the root; for [a, b, c] and index 0 the loop climbs twice from c to reach a.
	 */
	public Object getPathElement(final int pElementIndex) {
		final int numElements = getPathCount();
		assert GuiToolkitCoreProject.nick(pElementIndex >= 0 && pElementIndex < numElements);
		TreePath path = this;
		for (int i = numElements - 1; i != pElementIndex; i -= 1) {
			path = path.mParentPath;
		}
		return path.mLastPathElement;
	}

	public boolean containsElement(final Object pElement) {

		if (pElement != null) {
			TreePath path = this;
			for (int i = getPathCount() - 1; i >= 0; i -= 1) {
				// Compares by identity, so an equal but distinct object is not found.
				if (pElement == path.mLastPathElement) {
					return true;
				}
				path = path.mParentPath;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Equal paths always have equal last elements, so hashing only that element agrees with
		// equals.
		return mLastPathElement.hashCode();
	}

	@Override
	public boolean equals(final Object pOther) {
		if (pOther == this) return true;

		if (pOther instanceof TreePath) {
			final TreePath otherPath = (TreePath) pOther;
			return mLastPathElement.equals(otherPath.mLastPathElement) //
					&& Objects.equals(mParentPath, otherPath.mParentPath);
		}
		return false;
	}

	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder("[");
		append(buf);
		buf.append("]");
		return buf.toString();
	}

	/**
	 * Recursing first prints the root first, so toString gives "[a, b, c]".
	 */
	private void append(final StringBuilder pBuf) {
		if (mParentPath != null) {
			mParentPath.append(pBuf);
			pBuf.append(", ");
		}
		pBuf.append(mLastPathElement.toString());
	}

	/**
	 * Returns true if the receiver is an ancestor of {@code pAnotherPath}.
	 *
	 * @param pAnotherPath TreePath path to check
	 * @return true if this {@code TreePath} is an ancestor of {@code pAnotherPath}
	 */
	public boolean isAncestorOf(final TreePath pAnotherPath) {
		if (pAnotherPath == this) return true;

		if (pAnotherPath != null) {
			int pathCount = getPathCount();
			int anotherPathCount = pAnotherPath.getPathCount();
			if (anotherPathCount < pathCount) return false;

			TreePath anotherPath = pAnotherPath;
			// For this = [a, b] and another = [a, b, c, d], climbs two levels to [a, b], and
			// equals decides; equal paths count as ancestors.
			while (anotherPathCount-- > pathCount) {
				anotherPath = anotherPath.getParentPath();
			}

			return this.equals(anotherPath);
		}
		return false;
	}
}
