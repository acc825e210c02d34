package com.drarovan.windowing_system.event;

/**
 * Represents the button(s) involved in a mouse event.
 * <p>
 * Note buttons are numbered 1-based.
 *
 */
public enum MouseButton {
    SELECTION(1),
    MIDDLE(2),
    MENU(3),
    BACK(4),
    FORWARD(5),
    SIX(6),
    SEVEN(7),
    ERASER(8);

    /**
     * The index comes from declaration position, not the stored number, so constants must stay in
     * number order: get(3) reads element 2, MENU. Numbers outside 1..8 return null.
     */
    public static MouseButton get(int buttonNumber) {
        final MouseButton[] buttons = MouseButton.values();
        if (buttonNumber >= 1 && buttonNumber <= buttons.length)
            return buttons[buttonNumber - 1];
        else
            return null;
    }

    public int getButton() {
        return button;
    }

    private MouseButton(final int id) {
        this.button = id;
    }

    private final int button;
}
