/*
 * Holds the numeric IDs and names for the accordion and accordion section classes and their
 * members, with one nested class per widget class.
 */
package com.drarovan.widget.accordion.iface;

public final class AccordionWidgetIdentifiers
{
    public final static class AccordionWidgetIds
    {
        public final static int CLASS_ID =
            2362;

        public final static String CLASS_NAME =
            "accordion_widget";

        /**
         * Prefixed with the module name, giving accordion_widget.accordion_widget.
         */
        public final static String FULL_CLASS_NAME =
            "accordion_widget." + CLASS_NAME;

        public final static int STYLE_ID =
            8417;

        public final static String STYLE_NAME =
            "style";

        public final static int EXPANDED_SECTION_ID =
            8418;

        public final static String EXPANDED_SECTION_NAME =
            "expanded_section";
    }

    public final static class AccordionSectionWidgetIds
    {
        public final static int CLASS_ID =
            2363;

        public final static String CLASS_NAME =
            "accordion_section_widget";

        /**
         * Same prefix, giving accordion_widget.accordion_section_widget.
         */
        public final static String FULL_CLASS_NAME =
            "accordion_widget." + CLASS_NAME;

        public final static int TITLE_ID =
            8419;

        public final static String TITLE_NAME =
            "title";

        public final static int IS_EXPANDED_ID =
            8420;

        public final static String IS_EXPANDED_NAME =
            "is_expanded";

        /**
         * Shares the name style with the accordion's member but has its own ID, 8421 rather than
         * 8417.
         */
        public final static int STYLE_ID =
            8421;

        public final static String STYLE_NAME =
            "style";
    }
}
