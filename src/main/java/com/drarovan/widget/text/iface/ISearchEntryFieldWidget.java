/*
 * Public interface for search entry fields; all its members come from its base.
 */
package com.drarovan.widget.text.iface;

public interface ISearchEntryFieldWidget extends ISearchEntryFieldWidgetBase {
}
