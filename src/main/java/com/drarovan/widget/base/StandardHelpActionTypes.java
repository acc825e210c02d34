/*
 * Declares the help category and the help action types. Only SHOW_HELP gets an icon path, and
 * every entry passes false as its last constructor argument.
 */
package com.drarovan.widget.base;

public final class StandardHelpActionTypes {

    public static final ActionCategory HELP_CATEGORY = new ActionCategory("help");
    public static final ActionType SHOW_HELP = new ActionType("show_help", HELP_CATEGORY,
        "action/help.svg", false);
    public static final ActionType HELP_USER_GUIDE = new ActionType("help_user_guide", HELP_CATEGORY, false);
    /**
     * The constant named for Japanese is built with the string ending in _jp, not _ja.
     */
    public static final ActionType HELP_USER_GUIDE_JA = new ActionType("help_user_guide_jp", HELP_CATEGORY, false);
    public static final ActionType HELP_USER_GUIDE_DE = new ActionType("help_user_guide_de", HELP_CATEGORY, false);
    public static final ActionType SHOW_ONLINE_LEARNING = new ActionType("show_online_learning", HELP_CATEGORY, false);
}
