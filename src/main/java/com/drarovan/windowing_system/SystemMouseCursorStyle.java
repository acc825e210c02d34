/*
 * Keeps a fixed registry of built-in cursor styles, each assigned its position in a shared list as
 * its id, so get(id) looks a style up by index. ARROW is 0, CROSSHAIR 1 and INVISIBLE 2, following
 * declaration order.
 */
package com.drarovan.windowing_system;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SystemMouseCursorStyle extends MouseCursorStyle {
	public static List<SystemMouseCursorStyle> getAll() {
		return Collections.unmodifiableList(ALL_CURSORS);
	}

	public static int getCursorCount() {
		return ALL_CURSORS.size();
	}

	public static SystemMouseCursorStyle get(int pID) {
		return ALL_CURSORS.get(pID);
	}

	private static SystemMouseCursorStyle create(String pName) {
		// The id is the list size before adding, so ids stay dense and equal to list indices.
		SystemMouseCursorStyle cursorStyle = new SystemMouseCursorStyle(pName, ALL_CURSORS.size());
		ALL_CURSORS.add(cursorStyle);
		return cursorStyle;
	}

	private SystemMouseCursorStyle(String pName, int pID) {
		super(pName);

		mId = pID;
	}

	public int getId() {
		return mId;
	}

	private final int mId;

	/**
	 * Declared before the constants so it is initialized before create() adds to it.
	 */
	private static final List<SystemMouseCursorStyle> ALL_CURSORS = new ArrayList<SystemMouseCursorStyle>(3);

	public static SystemMouseCursorStyle ARROW = create("arrow");
	public static SystemMouseCursorStyle CROSSHAIR = create("cross-hair");
	public static SystemMouseCursorStyle INVISIBLE = create("invisible");
}
