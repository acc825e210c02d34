/*
 * Callbacks for inserts and for deletions, fired both before and after removal.
 */
package com.drarovan.widget.text;

public interface TextDocumentListener
{
    void insertedText(int _offset, int _n);

    void aboutToDeleteText(int _start, int _n);

    void deletedText(int _start, int _n);
}
