/*
 * Builds a fixed, process-wide registry of keyboard keys, each a Key with an integer code, a name
 * matched without regard to case, and a display text. The public constants are created first. The
 * static block then hands each one to addKey, which indexes it in a code map, a name map and an
 * ordered list. Lookups by code or by name, and the read-only list, all read those three shared
 * structures, which only addKey writes, during class initialization. Java runs static initializers
 * in textual order, so the collections must stay declared above the static block, or addKey would
 * find them null.
 */
package com.drarovan.windowing_system.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that defines all supported keys and key codes. Each key has a key code, a name and a display text.
 */
public final class Keys
{
	/**
	 * Indexes one key in all three structures so that code lookup, name lookup and the list stay
	 * in step. The name is lowercased before it is used as a map key, so "keypad_F1" is stored
	 * under "keypad_f1" and is later found by getKey("KEYPAD_F1") as well. The asserts hold the
	 * uniqueness rule but run only when assertions are enabled. With them off, a repeated code or
	 * name replaces the earlier map entry while the list keeps both keys.
	 */
	private static void addKey(Key pKey)
	{
		assert pKey != null;
		// A duplicate code would leave getKey(int) returning only the key registered later.
		assert !gKeyMap.containsKey(pKey.getKeyCode());
		// Names are compared after lowercasing, so "A" and "a" would collide here.
		assert !gKeyNameMap.containsKey(pKey.getName().toLowerCase());
		// This membership check relies on Key's equals method.
		assert !gKeys.contains(pKey);

		// All three writes happen together, so every key in the list can also be found by code and
		// by name.
		gKeyMap.put(pKey.getKeyCode(), pKey);
		gKeyNameMap.put(pKey.getName().toLowerCase(), pKey);
		gKeys.add(pKey);
	}

	/**
	 * Looks up a key by code, boxing the int for the HashMap. A code with no registered key, such
	 * as 0 or 219, returns null rather than throwing.
	 */
	public static Key getKey(int pKeyCode)
	{
		return gKeyMap.get(pKeyCode);
	}

	/**
	 * Case-insensitive lookup by name: the argument is lowercased the same way addKey lowercased
	 * the stored names, so getKey("Left_Shift") returns KEY_LEFT_SHIFT. An unknown name yields
	 * null, while a null argument throws NullPointerException from toLowerCase. Only the name
	 * argument of each Key is matched, never its display text, so getKey("!") returns null but
	 * getKey("exclamation_mark") finds the key.
	 */
	public static Key getKey(String pName)
	{
		return gKeyNameMap.get(pName.toLowerCase());
	}

	/**
	 * Returns a read-only view of the registration list, in the order the static block added the
	 * keys. Write calls on the view throw UnsupportedOperationException, and because it wraps the
	 * list rather than copying it, calling this repeatedly is cheap.
	 */
	public static List<Key> getKeys()
	{
		return Collections.unmodifiableList(gKeys);
	}

	/**
	 * Code-to-key index filled by addKey. This and the next two collections must be initialized
	 * before the static block runs, which their position above it guarantees.
	 */
	private static final Map<Integer, Key> gKeyMap = new HashMap<>();
	/**
	 * Name index keyed by the lowercased name. Display texts are not indexed, which is why several
	 * keys can share one, such as "^" for the dead and plain circumflex, or "Stop" for stop and
	 * browser_stop.
	 */
	private static final Map<String, Key> gKeyNameMap = new HashMap<>();
	/**
	 * Holds keys in registration order for getKeys; unlike the maps, a list neither rejects nor
	 * replaces duplicates on its own.
	 */
	private static final List<Key> gKeys = new ArrayList<Key>();

	/**
	 * Codes run consecutively from 1 in declaration order, and names are unique ignoring case, as
	 * addKey requires. A constant declared here cannot be found by getKey or listed by getKeys
	 * until the static block also passes it to addKey.
	 */
	public static final Key KEY_A = new Key(1, "A", "A");
	public static final Key KEY_B = new Key(2, "B", "B");
	public static final Key KEY_C = new Key(3, "C", "C");
	public static final Key KEY_D = new Key(4, "D", "D");
	public static final Key KEY_E = new Key(5, "E", "E");
	public static final Key KEY_F = new Key(6, "F", "F");
	public static final Key KEY_G = new Key(7, "G", "G");
	public static final Key KEY_H = new Key(8, "H", "H");
	public static final Key KEY_I = new Key(9, "I", "I");
	public static final Key KEY_J = new Key(10, "J", "J");
	public static final Key KEY_K = new Key(11, "K", "K");
	public static final Key KEY_L = new Key(12, "L", "L");
	public static final Key KEY_M = new Key(13, "M", "M");
	public static final Key KEY_N = new Key(14, "N", "N");
	public static final Key KEY_O = new Key(15, "O", "O");
	public static final Key KEY_P = new Key(16, "P", "P");
	public static final Key KEY_Q = new Key(17, "Q", "Q");
	public static final Key KEY_R = new Key(18, "R", "R");
	public static final Key KEY_S = new Key(19, "S", "S");
	public static final Key KEY_T = new Key(20, "T", "T");
	public static final Key KEY_U = new Key(21, "U", "U");
	public static final Key KEY_V = new Key(22, "V", "V");
	public static final Key KEY_W = new Key(23, "W", "W");
	public static final Key KEY_X = new Key(24, "X", "X");
	public static final Key KEY_Y = new Key(25, "Y", "Y");
	public static final Key KEY_Z = new Key(26, "Z", "Z");
	public static final Key KEY_0 = new Key(27, "0", "0");
	public static final Key KEY_1 = new Key(28, "1", "1");
	public static final Key KEY_2 = new Key(29, "2", "2");
	public static final Key KEY_3 = new Key(30, "3", "3");
	public static final Key KEY_4 = new Key(31, "4", "4");
	public static final Key KEY_5 = new Key(32, "5", "5");
	public static final Key KEY_6 = new Key(33, "6", "6");
	public static final Key KEY_7 = new Key(34, "7", "7");
	public static final Key KEY_8 = new Key(35, "8", "8");
	public static final Key KEY_9 = new Key(36, "9", "9");
	/**
	 * Punctuation keys use spelled-out lookup names, while the symbol itself serves only as the
	 * display text.
	 */
	public static final Key KEY_EXCLAMATION_MARK = new Key(37, "exclamation_mark", "!");
	public static final Key KEY_DOUBLE_QUOTE = new Key(38, "double_quote", "\"");
	public static final Key KEY_NUMBER_SIGN = new Key(39, "number_sign", "#");
	public static final Key KEY_DOLLAR = new Key(40, "dollar", "$");
	public static final Key KEY_PERCENT = new Key(41, "percent", "%");
	public static final Key KEY_AMPERSAND = new Key(42, "ampersand", "&");
	public static final Key KEY_APOSTROPHE = new Key(43, "apostrophe", "'");
	public static final Key KEY_LEFT_PAREN = new Key(44, "left_paren", "(");
	public static final Key KEY_RIGHT_PAREN = new Key(45, "right_paren", ")");
	public static final Key KEY_ASTERISK = new Key(46, "asterisk", "*");
	public static final Key KEY_PLUS = new Key(47, "plus", "+");
	public static final Key KEY_COMMA = new Key(48, "comma", ",");
	public static final Key KEY_MINUS = new Key(49, "minus", "-");
	public static final Key KEY_PERIOD = new Key(50, "period", ".");
	public static final Key KEY_SLASH = new Key(51, "slash", "/");
	public static final Key KEY_BACKSLASH = new Key(52, "backslash", "\\");
	public static final Key KEY_COLON = new Key(53, "colon", ":");
	public static final Key KEY_SEMI_COLON = new Key(54, "semi_colon", ";");
	public static final Key KEY_LESS = new Key(55, "less", "<");
	public static final Key KEY_EQUAL = new Key(56, "equal", "=");
	public static final Key KEY_GREATER = new Key(57, "greater", ">");
	public static final Key KEY_QUESTION_MARK = new Key(58, "question_mark", "?");
	public static final Key KEY_AT = new Key(59, "at", "@");
	public static final Key KEY_LEFT_BRACKET = new Key(60, "left_bracket", "[");
	public static final Key KEY_RIGHT_BRACKET = new Key(61, "right_bracket", "]");
	/**
	 * The dead and plain circumflex share a display text but have distinct codes and names, so
	 * lookups still tell them apart.
	 */
	public static final Key KEY_DEAD_CIRCUMFLEX_ACCENT = new Key(62, "dead_circumflex_accent", "^");
	public static final Key KEY_CIRCUMFLEX_ACCENT = new Key(63, "circumflex_accent", "^");
	public static final Key KEY_UNDERSCORE = new Key(64, "underscore", "_");
	public static final Key KEY_GRAVE = new Key(65, "grave", "`");
	/**
	 * The acute pair works like the circumflex pair: one display text, two codes and two names.
	 */
	public static final Key KEY_ACUTE_ACCENT = new Key(66, "acute_accent", "´");
	public static final Key KEY_DEAD_ACUTE_ACCENT = new Key(67, "dead_acute_accent", "´");
	public static final Key KEY_DOUBLE_QUOTE_LEFT = new Key(68, "double_quote_left", "“");
	public static final Key KEY_DOUBLE_QUOTE_RIGHT = new Key(69, "double_quote_right", "”");
	public static final Key KEY_LEFT_BRACE = new Key(70, "left_brace", "{");
	public static final Key KEY_RIGHT_BRACE = new Key(71, "right_brace", "}");
	public static final Key KEY_BAR = new Key(72, "bar", "|");
	public static final Key KEY_TILDE = new Key(73, "tilde", "~");
	public static final Key KEY_A_UMLAUT = new Key(74, "a_umlaut", "Ä");
	public static final Key KEY_O_UMLAUT = new Key(75, "o_umlaut", "Ö");
	public static final Key KEY_U_UMLAUT = new Key(76, "u_umlaut", "Ü");
	public static final Key KEY_A_RING = new Key(77, "a_ring", "Å");
	public static final Key KEY_AE = new Key(78, "ae", "Æ");
	public static final Key KEY_O_WITH_STROKE = new Key(79, "o_with_stroke", "Ø");
	public static final Key KEY_SHARP_S = new Key(80, "sharp_s", "ß");
	public static final Key KEY_PARAGRAPH = new Key(81, "paragraph", "§");
	/**
	 * Keypad keys get the keypad_ prefix in their names so they don't collide with main-block keys
	 * of the same meaning, such as keypad_enter versus enter.
	 */
	public static final Key KEY_KEYPAD_0 = new Key(82, "keypad_0", "Numpad 0");
	public static final Key KEY_KEYPAD_1 = new Key(83, "keypad_1", "Numpad 1");
	public static final Key KEY_KEYPAD_2 = new Key(84, "keypad_2", "Numpad 2");
	public static final Key KEY_KEYPAD_3 = new Key(85, "keypad_3", "Numpad 3");
	public static final Key KEY_KEYPAD_4 = new Key(86, "keypad_4", "Numpad 4");
	public static final Key KEY_KEYPAD_5 = new Key(87, "keypad_5", "Numpad 5");
	public static final Key KEY_KEYPAD_6 = new Key(88, "keypad_6", "Numpad 6");
	public static final Key KEY_KEYPAD_7 = new Key(89, "keypad_7", "Numpad 7");
	public static final Key KEY_KEYPAD_8 = new Key(90, "keypad_8", "Numpad 8");
	public static final Key KEY_KEYPAD_9 = new Key(91, "keypad_9", "Numpad 9");
	public static final Key KEY_KEYPAD_DECIMAL = new Key(92, "keypad_decimal", "Numpad Decimal");
	public static final Key KEY_KEYPAD_EQUAL = new Key(93, "keypad_equal", "Numpad =");
	public static final Key KEY_KEYPAD_ENTER = new Key(94, "keypad_enter", "Numpad Enter");
	public static final Key KEY_KEYPAD_PLUS = new Key(95, "keypad_plus", "Numpad +");
	public static final Key KEY_KEYPAD_MINUS = new Key(96, "keypad_minus", "Numpad -");
	public static final Key KEY_KEYPAD_DIVIDE = new Key(97, "keypad_divide", "Numpad /");
	public static final Key KEY_KEYPAD_MULTIPLY = new Key(98, "keypad_multiply", "Numpad *");
	public static final Key KEY_KEYPAD_HOME = new Key(99, "keypad_home", "Numpad Home");
	public static final Key KEY_KEYPAD_END = new Key(100, "keypad_end", "Numpad End");
	public static final Key KEY_KEYPAD_LEFT = new Key(101, "keypad_left", "Numpad Left");
	public static final Key KEY_KEYPAD_RIGHT = new Key(102, "keypad_right", "Numpad Right");
	public static final Key KEY_KEYPAD_UP = new Key(103, "keypad_up", "Numpad Up");
	public static final Key KEY_KEYPAD_DOWN = new Key(104, "keypad_down", "Numpad Down");
	public static final Key KEY_KEYPAD_PAGE_UP = new Key(105, "keypad_page_up", "Page Numpad Up");
	public static final Key KEY_KEYPAD_PAGE_DOWN = new Key(106, "keypad_page_down", "Page Numpad Down");
	public static final Key KEY_KEYPAD_INSERT = new Key(107, "keypad_insert", "Numpad Insert");
	public static final Key KEY_KEYPAD_DELETE = new Key(108, "keypad_delete", "Numpad Delete");
	public static final Key KEY_KEYPAD_TAB = new Key(109, "keypad_tab", "Numpad Tab");
	public static final Key KEY_KEYPAD_SPACE = new Key(110, "keypad_space", "Numpad Space");
	/**
	 * These names contain an uppercase F, which addKey stores lowercased, so lookups by
	 * "keypad_f1" and by "keypad_F1" both succeed.
	 */
	public static final Key KEY_KEYPAD_F1 = new Key(111, "keypad_F1", "Numpad F1");
	public static final Key KEY_KEYPAD_F2 = new Key(112, "keypad_F2", "Numpad F2");
	public static final Key KEY_KEYPAD_F3 = new Key(113, "keypad_F3", "Numpad F3");
	public static final Key KEY_KEYPAD_F4 = new Key(114, "keypad_F4", "Numpad F4");
	/**
	 * Left and right modifiers are separate keys with separate codes, so code that treats either
	 * Shift alike has to check both.
	 */
	public static final Key KEY_LEFT_SHIFT = new Key(115, "left_shift", "Left Shift");
	public static final Key KEY_RIGHT_SHIFT = new Key(116, "right_shift", "Right Shift");
	public static final Key KEY_LEFT_CONTROL = new Key(117, "left_control", "Left Control");
	public static final Key KEY_RIGHT_CONTROL = new Key(118, "right_control", "Right Control");
	public static final Key KEY_LEFT_ALT = new Key(119, "left_alt", "Left Alt");
	public static final Key KEY_RIGHT_ALT = new Key(120, "right_alt", "Right Alt");
	public static final Key KEY_SYSTEM = new Key(121, "system", "System");
	public static final Key KEY_CAPS_LOCK = new Key(122, "caps_lock", "Caps Lock");
	public static final Key KEY_NUM_LOCK = new Key(123, "num_lock", "Num Lock");
	public static final Key KEY_ENTER = new Key(124, "enter", "Enter");
	public static final Key KEY_SPACE = new Key(125, "space", "Space");
	public static final Key KEY_TAB = new Key(126, "tab", "Tab");
	public static final Key KEY_BACKSPACE = new Key(127, "backspace", "Backspace");
	public static final Key KEY_DELETE = new Key(128, "delete", "Delete");
	public static final Key KEY_INSERT = new Key(129, "insert", "Insert");
	public static final Key KEY_ESCAPE = new Key(130, "escape", "Escape");
	public static final Key KEY_PRINT = new Key(131, "print", "Print");
	public static final Key KEY_CUT = new Key(132, "cut", "Cut");
	public static final Key KEY_COPY = new Key(133, "copy", "Copy");
	public static final Key KEY_PASTE = new Key(134, "paste", "Paste");
	public static final Key KEY_UNDO = new Key(135, "undo", "Undo");
	public static final Key KEY_REDO = new Key(136, "redo", "Redo");
	public static final Key KEY_MENU = new Key(137, "menu", "Menu");
	public static final Key KEY_FIND = new Key(138, "find", "Find");
	public static final Key KEY_HELP = new Key(139, "help", "Help");
	public static final Key KEY_CANCEL = new Key(140, "cancel", "Cancel");
	public static final Key KEY_BREAK = new Key(141, "break", "Break");
	public static final Key KEY_UP = new Key(142, "up", "Up");
	public static final Key KEY_DOWN = new Key(143, "down", "Down");
	public static final Key KEY_LEFT = new Key(144, "left", "Left");
	public static final Key KEY_RIGHT = new Key(145, "right", "Right");
	public static final Key KEY_PAGE_UP = new Key(146, "page_up", "Page Up");
	public static final Key KEY_PAGE_DOWN = new Key(147, "page_down", "Page Down");
	public static final Key KEY_HOME = new Key(148, "home", "Home");
	public static final Key KEY_END = new Key(149, "end", "End");
	public static final Key KEY_CLEAR = new Key(150, "clear", "Clear");
	/**
	 * Function key names "F1" to "F30" are stored as "f1" to "f30" in the name map, and any casing
	 * of them finds the key.
	 */
	public static final Key KEY_F1 = new Key(151, "F1", "F1");
	public static final Key KEY_F2 = new Key(152, "F2", "F2");
	public static final Key KEY_F3 = new Key(153, "F3", "F3");
	public static final Key KEY_F4 = new Key(154, "F4", "F4");
	public static final Key KEY_F5 = new Key(155, "F5", "F5");
	public static final Key KEY_F6 = new Key(156, "F6", "F6");
	public static final Key KEY_F7 = new Key(157, "F7", "F7");
	public static final Key KEY_F8 = new Key(158, "F8", "F8");
	public static final Key KEY_F9 = new Key(159, "F9", "F9");
	public static final Key KEY_F10 = new Key(160, "F10", "F10");
	public static final Key KEY_F11 = new Key(161, "F11", "F11");
	public static final Key KEY_F12 = new Key(162, "F12", "F12");
	public static final Key KEY_F13 = new Key(163, "F13", "F13");
	public static final Key KEY_F14 = new Key(164, "F14", "F14");
	public static final Key KEY_F15 = new Key(165, "F15", "F15");
	public static final Key KEY_F16 = new Key(166, "F16", "F16");
	public static final Key KEY_F17 = new Key(167, "F17", "F17");
	public static final Key KEY_F18 = new Key(168, "F18", "F18");
	public static final Key KEY_F19 = new Key(169, "F19", "F19");
	public static final Key KEY_F20 = new Key(170, "F20", "F20");
	public static final Key KEY_F21 = new Key(171, "F21", "F21");
	public static final Key KEY_F22 = new Key(172, "F22", "F22");
	public static final Key KEY_F23 = new Key(173, "F23", "F23");
	public static final Key KEY_F24 = new Key(174, "F24", "F24");
	public static final Key KEY_F25 = new Key(175, "F25", "F25");
	public static final Key KEY_F26 = new Key(176, "F26", "F26");
	public static final Key KEY_F27 = new Key(177, "F27", "F27");
	public static final Key KEY_F28 = new Key(178, "F28", "F28");
	public static final Key KEY_F29 = new Key(179, "F29", "F29");
	public static final Key KEY_F30 = new Key(180, "F30", "F30");
	/**
	 * KEY_STOP here and KEY_BROWSER_STOP below both display "Stop", so a list shown by display
	 * text alone would contain two identical entries.
	 */
	public static final Key KEY_PLAY = new Key(181, "play", "Play");
	public static final Key KEY_STOP = new Key(182, "stop", "Stop");
	public static final Key KEY_PAUSE = new Key(183, "pause", "Pause");
	public static final Key KEY_NEXT = new Key(184, "next", "Next");
	public static final Key KEY_PREVIOUS = new Key(185, "previous", "Prev");
	public static final Key KEY_VOLUME_UP = new Key(186, "volume_up", "Vol+");
	public static final Key KEY_VOLUME_DOWN = new Key(187, "volume_down", "Vol-");
	public static final Key KEY_MUTE = new Key(188, "mute", "Mute");
	public static final Key KEY_ZOOM_IN = new Key(189, "zoom_in", "Zoom In");
	public static final Key KEY_ZOOM_OUT = new Key(190, "zoom_out", "Zoom Out");
	public static final Key KEY_ZOOM = new Key(191, "zoom", "Zoom");
	public static final Key KEY_PLAY_OR_PAUSE = new Key(192, "play_or_pause", "Play/Pause");
	/**
	 * OEM keys carry only generic names and display texts, distinguished by their number suffix.
	 */
	public static final Key KEY_OEM_1 = new Key(193, "oem_1", "OEM1");
	public static final Key KEY_OEM_2 = new Key(194, "oem_2", "OEM2");
	public static final Key KEY_OEM_3 = new Key(195, "oem_3", "OEM3");
	public static final Key KEY_OEM_4 = new Key(196, "oem_4", "OEM4");
	public static final Key KEY_OEM_5 = new Key(197, "oem_5", "OEM5");
	public static final Key KEY_OEM_6 = new Key(198, "oem_6", "OEM6");
	public static final Key KEY_OEM_7 = new Key(199, "oem_7", "OEM7");
	public static final Key KEY_OEM_8 = new Key(200, "oem_8", "OEM8");
	public static final Key KEY_OEM_102 = new Key(201, "oem_102", "OEM102");
	public static final Key KEY_OEM_AX = new Key(202, "oem_ax", "AX");
	/**
	 * Browser keys reuse the display texts of other keys, such as Home and Stop, but their
	 * browser_ name prefix keeps name lookup unique.
	 */
	public static final Key KEY_BROWSER_BACK = new Key(203, "browser_back", "Back");
	public static final Key KEY_BROWSER_FORWARD = new Key(204, "browser_forward", "Forward");
	public static final Key KEY_BROWSER_REFRESH = new Key(205, "browser_refresh", "Refresh");
	public static final Key KEY_BROWSER_STOP = new Key(206, "browser_stop", "Stop");
	public static final Key KEY_BROWSER_SEARCH = new Key(207, "browser_search", "Search");
	public static final Key KEY_BROWSER_FAVORITES = new Key(208, "browser_favorites", "Favorites");
	public static final Key KEY_BROWSER_HOME = new Key(209, "browser_home", "Home");
	public static final Key KEY_LAUNCH_MAIL = new Key(210, "launch_mail", "Mail");
	public static final Key KEY_LAUNCH_MEDIA_SELECT = new Key(211, "launch_media_select", "Media Select");
	public static final Key KEY_LAUNCH_APP1 = new Key(212, "launch_app1", "App 1");
	public static final Key KEY_LAUNCH_APP2 = new Key(213, "launch_app2", "App 2");
	/**
	 * The accented letters are registered like every other key; their display texts are single
	 * non-ASCII characters, while their names stay ASCII so they can be typed for lookup.
	 */
	public static final Key KEY_E_ACUTE = new Key(214, "e_acute", "é");
	public static final Key KEY_A_GRAVE = new Key(215, "a_grave", "à");
	public static final Key KEY_E_GRAVE = new Key(216, "e_grave", "è");
	public static final Key KEY_U_GRAVE = new Key(217, "u_grave", "ù");
	public static final Key KEY_C_CEDILLA = new Key(218, "c_cedilla", "ç");

	/**
	 * Java runs this block after the field initializers above it, so every constant and all three
	 * collections already exist and no addKey argument is null. The calls follow declaration
	 * order, and that order is what getKeys reports.
	 */
	static
	{
		// Registering in code order makes the list index equal to the code minus one, for example
		// KEY_A at index 0 with code 1, as long as the order and the consecutive codes are kept.
		addKey(KEY_A);
		addKey(KEY_B);
		addKey(KEY_C);
		addKey(KEY_D);
		addKey(KEY_E);
		addKey(KEY_F);
		addKey(KEY_G);
		addKey(KEY_H);
		addKey(KEY_I);
		addKey(KEY_J);
		addKey(KEY_K);
		addKey(KEY_L);
		addKey(KEY_M);
		addKey(KEY_N);
		addKey(KEY_O);
		addKey(KEY_P);
		addKey(KEY_Q);
		addKey(KEY_R);
		addKey(KEY_S);
		addKey(KEY_T);
		addKey(KEY_U);
		addKey(KEY_V);
		addKey(KEY_W);
		addKey(KEY_X);
		addKey(KEY_Y);
		addKey(KEY_Z);
		addKey(KEY_0);
		addKey(KEY_1);
		addKey(KEY_2);
		addKey(KEY_3);
		addKey(KEY_4);
		addKey(KEY_5);
		addKey(KEY_6);
		addKey(KEY_7);
		addKey(KEY_8);
		addKey(KEY_9);
		addKey(KEY_EXCLAMATION_MARK);
		addKey(KEY_DOUBLE_QUOTE);
		addKey(KEY_NUMBER_SIGN);
		addKey(KEY_DOLLAR);
		addKey(KEY_PERCENT);
		addKey(KEY_AMPERSAND);
		addKey(KEY_APOSTROPHE);
		addKey(KEY_LEFT_PAREN);
		addKey(KEY_RIGHT_PAREN);
		addKey(KEY_ASTERISK);
		addKey(KEY_PLUS);
		addKey(KEY_COMMA);
		addKey(KEY_MINUS);
		addKey(KEY_PERIOD);
		addKey(KEY_SLASH);
		addKey(KEY_BACKSLASH);
		addKey(KEY_COLON);
		addKey(KEY_SEMI_COLON);
		addKey(KEY_LESS);
		addKey(KEY_EQUAL);
		addKey(KEY_GREATER);
		addKey(KEY_QUESTION_MARK);
		addKey(KEY_AT);
		addKey(KEY_LEFT_BRACKET);
		addKey(KEY_RIGHT_BRACKET);
		addKey(KEY_DEAD_CIRCUMFLEX_ACCENT);
		addKey(KEY_CIRCUMFLEX_ACCENT);
		addKey(KEY_UNDERSCORE);
		addKey(KEY_GRAVE);
		addKey(KEY_ACUTE_ACCENT);
		addKey(KEY_DEAD_ACUTE_ACCENT);
		addKey(KEY_DOUBLE_QUOTE_LEFT);
		addKey(KEY_DOUBLE_QUOTE_RIGHT);
		addKey(KEY_LEFT_BRACE);
		addKey(KEY_RIGHT_BRACE);
		addKey(KEY_BAR);
		addKey(KEY_TILDE);
		addKey(KEY_A_UMLAUT);
		addKey(KEY_O_UMLAUT);
		addKey(KEY_U_UMLAUT);
		addKey(KEY_A_RING);
		addKey(KEY_AE);
		addKey(KEY_O_WITH_STROKE);
		addKey(KEY_SHARP_S);
		addKey(KEY_PARAGRAPH);
		addKey(KEY_KEYPAD_0);
		addKey(KEY_KEYPAD_1);
		addKey(KEY_KEYPAD_2);
		addKey(KEY_KEYPAD_3);
		addKey(KEY_KEYPAD_4);
		addKey(KEY_KEYPAD_5);
		addKey(KEY_KEYPAD_6);
		addKey(KEY_KEYPAD_7);
		addKey(KEY_KEYPAD_8);
		addKey(KEY_KEYPAD_9);
		addKey(KEY_KEYPAD_DECIMAL);
		addKey(KEY_KEYPAD_EQUAL);
		addKey(KEY_KEYPAD_ENTER);
		addKey(KEY_KEYPAD_PLUS);
		addKey(KEY_KEYPAD_MINUS);
		addKey(KEY_KEYPAD_DIVIDE);
		addKey(KEY_KEYPAD_MULTIPLY);
		addKey(KEY_KEYPAD_HOME);
		addKey(KEY_KEYPAD_END);
		addKey(KEY_KEYPAD_LEFT);
		addKey(KEY_KEYPAD_RIGHT);
		addKey(KEY_KEYPAD_UP);
		addKey(KEY_KEYPAD_DOWN);
		addKey(KEY_KEYPAD_PAGE_UP);
		addKey(KEY_KEYPAD_PAGE_DOWN);
		addKey(KEY_KEYPAD_INSERT);
		addKey(KEY_KEYPAD_DELETE);
		addKey(KEY_KEYPAD_TAB);
		addKey(KEY_KEYPAD_SPACE);
		addKey(KEY_KEYPAD_F1);
		addKey(KEY_KEYPAD_F2);
		addKey(KEY_KEYPAD_F3);
		addKey(KEY_KEYPAD_F4);
		addKey(KEY_LEFT_SHIFT);
		addKey(KEY_RIGHT_SHIFT);
		addKey(KEY_LEFT_CONTROL);
		addKey(KEY_RIGHT_CONTROL);
		addKey(KEY_LEFT_ALT);
		addKey(KEY_RIGHT_ALT);
		addKey(KEY_SYSTEM);
		addKey(KEY_CAPS_LOCK);
		addKey(KEY_NUM_LOCK);
		addKey(KEY_ENTER);
		addKey(KEY_SPACE);
		addKey(KEY_TAB);
		addKey(KEY_BACKSPACE);
		addKey(KEY_DELETE);
		addKey(KEY_INSERT);
		addKey(KEY_ESCAPE);
		addKey(KEY_PRINT);
		addKey(KEY_CUT);
		addKey(KEY_COPY);
		addKey(KEY_PASTE);
		addKey(KEY_UNDO);
		addKey(KEY_REDO);
		addKey(KEY_MENU);
		addKey(KEY_FIND);
		addKey(KEY_HELP);
		addKey(KEY_CANCEL);
		addKey(KEY_BREAK);
		addKey(KEY_UP);
		addKey(KEY_DOWN);
		addKey(KEY_LEFT);
		addKey(KEY_RIGHT);
		addKey(KEY_PAGE_UP);
		addKey(KEY_PAGE_DOWN);
		addKey(KEY_HOME);
		addKey(KEY_END);
		addKey(KEY_CLEAR);
		addKey(KEY_F1);
		addKey(KEY_F2);
		addKey(KEY_F3);
		addKey(KEY_F4);
		addKey(KEY_F5);
		addKey(KEY_F6);
		addKey(KEY_F7);
		addKey(KEY_F8);
		addKey(KEY_F9);
		addKey(KEY_F10);
		addKey(KEY_F11);
		addKey(KEY_F12);
		addKey(KEY_F13);
		addKey(KEY_F14);
		addKey(KEY_F15);
		addKey(KEY_F16);
		addKey(KEY_F17);
		addKey(KEY_F18);
		addKey(KEY_F19);
		addKey(KEY_F20);
		addKey(KEY_F21);
		addKey(KEY_F22);
		addKey(KEY_F23);
		addKey(KEY_F24);
		addKey(KEY_F25);
		addKey(KEY_F26);
		addKey(KEY_F27);
		addKey(KEY_F28);
		addKey(KEY_F29);
		addKey(KEY_F30);
		addKey(KEY_PLAY);
		addKey(KEY_STOP);
		addKey(KEY_PAUSE);
		addKey(KEY_NEXT);
		addKey(KEY_PREVIOUS);
		addKey(KEY_VOLUME_UP);
		addKey(KEY_VOLUME_DOWN);
		addKey(KEY_MUTE);
		addKey(KEY_ZOOM_IN);
		addKey(KEY_ZOOM_OUT);
		addKey(KEY_ZOOM);
		addKey(KEY_PLAY_OR_PAUSE);
		addKey(KEY_OEM_1);
		addKey(KEY_OEM_2);
		addKey(KEY_OEM_3);
		addKey(KEY_OEM_4);
		addKey(KEY_OEM_5);
		addKey(KEY_OEM_6);
		addKey(KEY_OEM_7);
		addKey(KEY_OEM_8);
		addKey(KEY_OEM_102);
		addKey(KEY_OEM_AX);
		addKey(KEY_BROWSER_BACK);
		addKey(KEY_BROWSER_FORWARD);
		addKey(KEY_BROWSER_REFRESH);
		addKey(KEY_BROWSER_STOP);
		addKey(KEY_BROWSER_SEARCH);
		addKey(KEY_BROWSER_FAVORITES);
		addKey(KEY_BROWSER_HOME);
		addKey(KEY_LAUNCH_MAIL);
		addKey(KEY_LAUNCH_MEDIA_SELECT);
		addKey(KEY_LAUNCH_APP1);
		addKey(KEY_LAUNCH_APP2);
		addKey(KEY_E_ACUTE);
		addKey(KEY_A_GRAVE);
		addKey(KEY_E_GRAVE);
		addKey(KEY_U_GRAVE);
		// Last registered key. A key appended after it would take the next code and needs its own
		// addKey call here to become visible to lookups.
		addKey(KEY_C_CEDILLA);

	}

}
