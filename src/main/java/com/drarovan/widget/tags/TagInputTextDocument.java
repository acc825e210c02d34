/*
 * Holds the text being typed into a tag entry field. Input is restricted to a single lowercase
 * word, and a space typed at the end commits the current word as tags. After every insert or
 * delete the widget is told to refresh its autocomplete popup. The Tags collection is taken from
 * the widget once, at construction.
 */
package com.drarovan.widget.tags;

import com.drarovan.base.tags.Tags;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.text.DefaultTextDocument;

class TagInputTextDocument extends DefaultTextDocument
{
    public TagInputTextDocument(TagEntryWidget tagEntryWidget)
    {
        super(20);
        mTagEntryWidget = tagEntryWidget;
        // Captured once; addTags always writes into this instance.
        mTags = tagEntryWidget.getTags();

    }

    @Override
    public void insertText(String text, int position)
    {
        // Checked first so that text.charAt(0) below never runs on an empty string.
        if (text.isEmpty())
            return;

        // Only a space typed at the very end commits. Anything after the space is dropped:
        // inserting " foo" at the end of "bar" commits "bar" and leaves the field empty.
        if (position == getLength() && text.charAt(0) == ' ')
        {
            addTags();
            assert GuiToolkitCoreProject.nick(getLength() == 0);
        }
        else
        {
            // Whitespace anywhere else rejects the whole insert. Pasting "a b" inserts nothing and
            // skips the autocomplete update.
            if (text.contains(" ") || text.contains("\n") || text.contains("\t"))
                return;

            mTagEntryWidget.setSelectedTagPill(null);

            // Lowercased so every stored tag word is lowercase.
            super.insertText(text.toLowerCase(), position);
        }

        mTagEntryWidget.updateAutoCompletePopupAfterTextInput(getText(), getLength());
    }

    @Override
    public void deleteText(int position, int length)
    {
        super.deleteText(position, length);

        mTagEntryWidget.updateAutoCompletePopupAfterTextInput(getText(), getLength());
    }

    public void addTags()
    {
        if (getLength() > 0)
        {
            String text = getText();
            deleteText(0, getLength());
            mTags.addTags(text);
        }
    }

    private final TagEntryWidget mTagEntryWidget;
    private final Tags mTags;
}
