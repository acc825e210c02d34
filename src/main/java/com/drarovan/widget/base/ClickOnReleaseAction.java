package com.drarovan.widget.base;

import com.drarovan.widget.event.MouseButtonReleasedEvent;

import java.util.function.Consumer;

/**
 * MouseClick action that is triggered by mouse release
 */
public class ClickOnReleaseAction extends AbstractClickAction<MouseButtonReleasedEvent>
{
    /**
     * fireAction receives the release event, so the click fires on button release, not on press.
     */
    public ClickOnReleaseAction(String description, Consumer<MouseButtonReleasedEvent> fireAction)
    {
        super(description, fireAction);
    }
}
