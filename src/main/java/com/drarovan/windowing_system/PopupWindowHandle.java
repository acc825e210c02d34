/*
 * Top-level window handle whose position and size can be set directly.
 */
package com.drarovan.windowing_system;

public interface PopupWindowHandle extends TopLevelWindowHandle
{
    void setPosition(int x, int y);
    void setSize(int width, int height);
    void setBounds(int x, int y, int width, int height);
}
