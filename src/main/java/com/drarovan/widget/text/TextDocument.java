/*
 * Editable text buffer addressed by integer offsets, with access to single characters,
 * word-character checks, undo and redo, and listeners for inserts and deletes.
 */
package com.drarovan.widget.text;

public interface TextDocument
{
    int getLength();

    void insertText(String _text, int _offset);

    void deleteText(int _start, int _n);

    String getText(int _start, int _n);

    String getText();

    void setText(String _text);

    int getChar(int _offset);

    boolean isWordChar(int _offset);

    void undo();

    void redo();

    void addTextDocumentListener(TextDocumentListener _listener);

    void removeTextDocumentListener(TextDocumentListener _listener);
}
