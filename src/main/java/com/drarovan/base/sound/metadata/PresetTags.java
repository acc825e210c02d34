/*
 * Declares preset tag strings, two display groups (MAIN and EXTRA), and an ordered keyword-to-tag
 * table that a static initializer builds once. The table starts with "bpm" and "loop" mapped to
 * RHYTHMIC, then adds every MAIN and EXTRA tag as its own keyword, then synonyms, and finally
 * keywords that map to a tag with no constant.
 */
package com.drarovan.base.sound.metadata;

import java.util.ArrayList;
import java.util.List;

public class PresetTags {

	public static final String NOISY = "noisy";
	public static final String LAYERED = "layered";
	public static final String DETUNED = "detuned";
	public static final String HARMONIC = "harmonic";
	public static final String DIGITAL = "digital";
	public static final String ANALOG = "analog";
	public static final String METALLIC = "metallic";
	public static final String ACOUSTIC = "acoustic";
	public static final String RHYTHMIC = "rhythmic";
	public static final String MOD = "mod";
	public static final String WET = "wet";
	public static final String FX = "fx";
	public static final String CHORD = "chord";
	public static final String GLIDE = "glide";
	public static final String POLY = "poly";
	public static final String MONO = "mono";
	public static final String DIRTY = "dirty";
	public static final String CLEAN = "clean";
	public static final String DARK = "dark";
	public static final String BRIGHT = "bright";
	public static final String SOFT = "soft";
	public static final String HARD = "hard";
	public static final String SLOW = "slow";
	public static final String FAST = "fast";
	public static final String ELECTRIC = "electric";

	public static final String PLAY_AWARE = "play-aware";
	public static final String OLD = "old";

	// Main tags, mostly grouped as pairs of opposites
	public static final String[] MAIN = { ACOUSTIC, ANALOG, DIGITAL, RHYTHMIC,
			FAST, SLOW, HARD, SOFT,
			BRIGHT, DARK, CLEAN, DIRTY,
			GLIDE, MONO, POLY, CHORD
	         };

	// Extra tags, in alphabetical order
	public static final String[] EXTRA = {
			DETUNED, ELECTRIC, FX, HARMONIC,
			LAYERED, METALLIC, MOD,
			NOISY, PLAY_AWARE, WET
			};

	/**
	 * The keyword is the text to look for and the tag is what gets assigned; create uses one
	 * string for both.
	 */
	public record KeywordAndTag (String keyword, String tag) {
		public static KeywordAndTag create(String keyword) {
			return new KeywordAndTag(keyword, keyword);
		}
	}

	/**
	 * OLD is in neither MAIN nor EXTRA, so the loops below add no keyword for it.
	 */
	public static final List<KeywordAndTag> FROM_KEYWORDS = new ArrayList<>();
	static {
		FROM_KEYWORDS.add(new KeywordAndTag("bpm", RHYTHMIC));
		FROM_KEYWORDS.add(new KeywordAndTag("loop", RHYTHMIC));
		for (String tag : MAIN) {
			FROM_KEYWORDS.add(new KeywordAndTag(tag, tag));
		}
		for (String tag : EXTRA) {
			FROM_KEYWORDS.add(new KeywordAndTag(tag, tag));
		}
		// Synonyms come after the tag names themselves, so "metal" and "noise" map to METALLIC and
		// NOISY.
		FROM_KEYWORDS.add(new KeywordAndTag("metal", METALLIC));
		FROM_KEYWORDS.add(new KeywordAndTag("noise", NOISY));
		FROM_KEYWORDS.add(new KeywordAndTag("sharp", BRIGHT));
		FROM_KEYWORDS.add(new KeywordAndTag("dull", DARK));

		// The keyword itself becomes the tag, so "808" yields the tag "808".
		FROM_KEYWORDS.add(KeywordAndTag.create("707"));
		FROM_KEYWORDS.add(KeywordAndTag.create("808"));
		FROM_KEYWORDS.add(KeywordAndTag.create("909"));
		// Here the keyword and the tag differ: "california" yields tag "linn", which has no
		// constant in this class.
		FROM_KEYWORDS.add(new KeywordAndTag("california", "linn"));
	}
}
