package com.drarovan.base.io;

/**
 * The indentation settings used by the {@link IndentableOutput} and maybe other classes.
 */
public class IndentationSettings implements Cloneable
{
    /**
     * Shared defaults. They are safe to share only because the with-methods never mutate the
     * receiver.
     */
    public static final IndentationSettings DEFAULT = new IndentationSettings(true);
    public static final IndentationSettings DEFAULT_NO_TABS = new IndentationSettings(false);

    public IndentationSettings()
    {
        this(true);
    }

    public IndentationSettings(boolean shouldUseTabs)
    {
        mShouldUseTabs = shouldUseTabs;
    }

    public IndentationSettings withTabUsage(boolean useTabs)
    {
        if (mShouldUseTabs == useTabs)
        {
            return this;
        }

        // A shallow clone is enough because all fields are primitives.
        IndentationSettings result = clone();
        result.mShouldUseTabs = useTabs;
        return result;
    }

    /**
     * Gets a bool that indicates whether or not tabs should be used.
     *
     * @return If true, then use tabs. If false, then use spaces.
     */
    public boolean shouldUseTabs()
    {
        return mShouldUseTabs;
    }

    public IndentationSettings withTabSize(int numSpaces)
    {
        if (numSpaces == mTabSize)
        {
            return this;
        }

        IndentationSettings result = clone();
        result.mTabSize = numSpaces;
        return result;
    }

    /**
     * Gets the size of tab columns in spaces. A number of 4 means there
     * are tab stops at column numbers 1, 5, 9, 13, 17, etc.
     */
    public int getTabSize()
    {
        return mTabSize;
    }

    public IndentationSettings withIndentation(int indentation)
    {
        if (indentation == mIndentation)
        {
            return this;
        }

        IndentationSettings result = clone();
        result.mIndentation = indentation;
        return result;
    }

    /**
     * @return The number of spaces to indent by, for each indentation.
     */
    public int getIndentation()
    {
        return mIndentation;
    }

    @Override
    public IndentationSettings clone()
    {
        try
        {
            return (IndentationSettings)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // This cannot happen, since the class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }

    private int mTabSize = 4;
    private int mIndentation = 4;
    private boolean mShouldUseTabs = true;
}
