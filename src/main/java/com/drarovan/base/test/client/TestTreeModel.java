/*
 * Presents a TestNode tree through the TreeModel interface, treating test nodes as branches and
 * every other entry as a leaf.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.list.ListModel;
import com.drarovan.base.tree.TreeModel;

/**
 * Adapts a test as a tree model. 
 */
public class TestTreeModel implements TreeModel<TestOrTestNode>
{
    public TestTreeModel( TestNode root )
    {
        mRoot = root;
    }
    
    @Override
    public TestNode getRoot()
    {
        return mRoot;
    }

    @Override
    public ListModel<? extends TestOrTestNode> getChildren( TestOrTestNode test )
    {
        // The cast assumes only non-leaf entries are asked for; a plain test throws
        // ClassCastException.
        return ((TestNode)test).getChildren();
    }

    @Override
    public boolean isLeaf( TestOrTestNode test )
    {
        return !test.isTestNode();
    }

    @Override
    public boolean canContainOnlyLeafs( TestOrTestNode object )
    {
        return false;
    }

    private final TestNode mRoot;
}
