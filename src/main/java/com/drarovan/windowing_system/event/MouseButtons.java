package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;

/**
 * An immutable set of MouseButtons.
 */
public final class MouseButtons {

   /**
    * @param button the MouseButton to use
    * @return the button mask for the given button
    */
   public static int getButtonMask(MouseButton button) {
      return getButtonMask(button.getButton());
   }


   /**
    * Gets the button mask value corresponding to the given button id. Button ids start at 1.
    * 
    * @param buttonId the button identifier
    * @return button mask corresponding to the given button id.
    */
   public static int getButtonMask(int buttonId) {
      // Button ids start at 1, so id n maps to bit n-1. For example, id 1 gives 1, id 2 gives 2,
      // id 3 gives 4 and id 5 gives 16.
      return 1 << (buttonId - 1);
   }


   /**
    * Combines the button mask values for the given buttons into a single button mask.
    * 
    * @param buttons the buttons to mask up
    * @return button mask for the given set of buttons
    */
   public static int getButtonMask(MouseButton... buttons) {
      // No buttons yields 0, the same mask as NONE. A repeated button sets the same bit again, so
      // duplicates have no extra effect.
      int result = 0;
      for (MouseButton button : buttons) {
         result |= getButtonMask(button);
      }
      return result;
   }


   /**
    * Gets an instance representing the given button mask.
    * 
    * @param buttonMask the button mask to use
    * @return a new instance for the given button mask
    */
   public static MouseButtons get(int buttonMask) {
      // Every call creates a new instance, and this class defines no equals. Compare results
      // through getButtonMask(), never with == against the constants below.
      return new MouseButtons(buttonMask); // FIXME: cache
   }

   /**
    * Canonical single-button sets returned by get(MouseButton). NONE is the empty set with mask 0.
    */
   public static final MouseButtons NONE = new MouseButtons();
   public static final MouseButtons SELECTION = new MouseButtons(MouseButton.SELECTION);
   public static final MouseButtons MIDDLE = new MouseButtons(MouseButton.MIDDLE);
   public static final MouseButtons MENU = new MouseButtons(MouseButton.MENU);
   public static final MouseButtons BACK = new MouseButtons(MouseButton.BACK);
   public static final MouseButtons FORWARD = new MouseButtons(MouseButton.FORWARD);
   public static final MouseButtons SIX = new MouseButtons(MouseButton.SIX);
   public static final MouseButtons SEVEN = new MouseButtons(MouseButton.SEVEN);
   public static final MouseButtons ERASER = new MouseButtons(MouseButton.ERASER);


   /**
    * Gets the canonical instance corresponding to the given button.
    * 
    * @param button a {@link MouseButton MouseButton}.
    */
   public static MouseButtons get(MouseButton button) {
      assert WindowingSystemCoreProject.nick(button != null);
      switch (button) {
      case SELECTION:
         return SELECTION;
      case MIDDLE:
         return MIDDLE;
      case MENU:
         return MENU;
      case BACK:
         return BACK;
      case FORWARD:
         return FORWARD;
      case SIX:
         return SIX;
      case SEVEN:
         return SEVEN;
      case ERASER:
         return ERASER;
      // Only reached for a MouseButton without a case above. With assertions off, such a button
      // maps to the empty set.
      default:
         assert WindowingSystemCoreProject.nick(false);
         return NONE;
      }
   }


   private MouseButtons(int buttonMask) {
      mButtonMask = buttonMask;
   }


   private MouseButtons(MouseButton mouseButton) {
      this(getButtonMask(mouseButton));
   }


   /**
    * Any combination of buttons is accepted. No arguments gives an empty set equal in mask to
    * NONE.
    */
   public MouseButtons(MouseButton... buttons) {
      this(getButtonMask(buttons));
   }


   private MouseButtons() {
      mButtonMask = 0;
   }


   /**
    * Gets an integer bitmask indicating the buttons that are represented by this instance.
    * 
    * @return an integer bitmask indicating the buttons that are represented by this instance
    */
   public int getButtonMask() {
      return mButtonMask;
   }


   /**
    * Indicates which state the given MouseButton is in.
    * 
    * @param button the MouseButton to query
    * @return whether the given button is pressed
    */
   public boolean isPressed(MouseButton button) {
      return (mButtonMask & getButtonMask(button)) != 0;
   }


   /**
    * Gets the total number of known buttons which are currently pressed.
    * 
    * @return the total number of known buttons which are currently pressed
    */
   public int getNumButtonsPressed() {
      int result = 0;
      // Only bits that belong to a MouseButton constant are counted. A mask bit with no matching
      // constant is ignored here, but it still makes areAnyButtonsPressed() true.
      for (MouseButton button : MouseButton.values()) {
         if (isPressed(button)) {
            result++;
         }
      }
      return result;
   }


   /**
    * Indicates if any mouse button is pressed.
    * 
    * @return whether any button is pressed
    */
   public boolean areAnyButtonsPressed() {
      return mButtonMask != 0;
   }


   @Override
   public String toString() {
      // A mask holding only bits without a MouseButton constant skips this branch and yields an
      // empty string, not "none". Pressed buttons appear in enum declaration order, joined by "-".
      if (mButtonMask == 0) return "none";
      StringBuilder builder = new StringBuilder();
      for (MouseButton button : MouseButton.values()) {
         if (isPressed(button)) {
            if (builder.length() > 0) {
               builder.append("-");
            }
            builder.append(button.toString());
         }
      }
      return builder.toString();
   }

   private final int mButtonMask;

}
