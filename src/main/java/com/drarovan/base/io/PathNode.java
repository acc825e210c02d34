package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Represents a path entry in a tree structure.
 */
public class PathNode {
    /**
     * Create a new instance.
     * @param name The (sub) name of the path, may be empty for root-level.
     */
    public PathNode(final String name) {
        mName = name;
    }

    /**
     * Create a root node.
     * @param paths all paths to add to the root.
     */
    public PathNode(final Collection<String> paths) {
        // The root has an empty name, which never appears in dumped paths.
        this("");
        addAllPaths(paths);
    }

    /**
     * @return The name of the path segment of this instance.
     */
    public String getName() {
        return mName;
    }

    /**
     * @return the child nodes. Must not be null. May be empty.
     */
    public List<PathNode> getChildren() {
        // The list is created lazily when the first child is added. Callers get a read-only view,
        // never null.
        return mChildren == null ? Collections.emptyList() : Collections.unmodifiableList(mChildren);
    }

    /**
     * @return the number of child nodes
     */
    public int getChildCount() {
        return mChildren == null ? 0 : mChildren.size();
    }

    /**
     * Adds the given node as a child node.
     * @param child the child to add
     */
    public void addChild(final PathNode child) {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        mChildren.add(child);
    }

    /**
     * Adds a new child node with given name, unless a child with that name already exists.
     * @param name The name
     * @return The added or already existing node.
     */
    public PathNode addChildWithName(final String name) {
        // Linear search by exact, case-sensitive name, so a name is never added twice under one
        // parent.
        final PathNode child = getChildWithName(name);
        if (child != null) {
            return child;
        }
        final PathNode newChild = new PathNode(name);
        addChild(newChild);
        return newChild;
    }

    /**
     * Returns child node with given name.
     * @param name The name of the child node to return.
     * @return The child node, or null if no child with given name exists.
     */
    public PathNode getChildWithName(final String name) {
        if (mChildren == null) return null;

        for (final PathNode child : mChildren) {
            if (child.getName().equals(name))
                return child;
        }
        return null;
    }

    /**
     * Removes the given child from this instance's children.
     * @param child the child to remove
     */
    public void removeChild(final PathNode child) {
        // Requires that a child was added at some point, since the list stays null until then.
        assert BaseIoProject.nick(mChildren != null);

        mChildren.remove(child);
    }

    /**
     * Adds the given path at or under this node.
     * @param path the (relative) path to add
     * @return The last added node
     */
    public PathNode addPath(final String path) {
        // Splits on '/', so "a/b/c" creates or reuses a, b and c and returns c. An empty path
        // returns this node and a trailing slash is ignored. A leading or doubled slash yields a
        // child with an empty name.
        int pathStart = 0;
        PathNode currentNode = this;
        while (pathStart < path.length()) {
            final int slashIndex = path.indexOf('/', pathStart);
            if (slashIndex < 0) {
                final String pathPart = path.substring(pathStart);
                currentNode = currentNode.addChildWithName(pathPart);
                break;
            } else {
                final String pathPart = path.substring(pathStart, slashIndex);
                currentNode = currentNode.addChildWithName(pathPart);
                pathStart = slashIndex + 1;
            }
        }
        return currentNode;
    }

    /**
     * Adds all paths as children of this instance.
     * @param paths all the paths to add
     */
    public void addAllPaths(final Collection<String> paths) {
        for (final String path : paths) {
            addPath(path);
        }
    }

    /**
     * @return Dumps all paths in this tree with each path separated by a line-break.
     */
    public String getAllPaths() {
        final StringBuilder stringBuilder = new StringBuilder();
        appendAllPaths("", stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Helper for dumping the child nodes.
     * @param pathToThis The path from root to this node, e.g. "<code>/path/to/this</code>".
     * @param s The string builder where to append the item node strings.
     */
    public void appendAllPaths(final String pathToThis, final StringBuilder s) {
        // Only leaves are emitted, each prefixed by "/" and without the root's name. For example,
        // paths a/b and a/c give "/a/b\n/a/c\n".
        if (mChildren == null || mChildren.isEmpty()) {
            s.append(pathToThis);
            s.append('\n');
        } else {
            for (final PathNode child : mChildren) {
                child.appendAllPaths(pathToThis + "/" + child.getName(), s);
            }
        }
    }

    @Override
    public String toString() {
        return getAllPaths();
    }

    private final String mName;
    private List<PathNode> mChildren;
}
