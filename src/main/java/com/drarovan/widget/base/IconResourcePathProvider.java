/*
 * Maps an icon name to a resource path string.
 */
package com.drarovan.widget.base;

public interface IconResourcePathProvider {

	String getIconResourcePath(String iconName);
}
