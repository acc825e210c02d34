/*
 * Defines preset category names, groups of them by signal type and instrument family, and an
 * ordered keyword table that guesses a category from path text. The static initializer fills
 * FROM_KEYWORDS once when the class loads. guessCategoryFromString reads that table and returns
 * the category of the first entry that matches, so the order of entries decides ties. The guess
 * first tests the first two path elements for a drum loop. It then scans every element, trying
 * multi-word keywords as substrings before single keywords against each token, and returns null
 * when nothing matches.
 */
package com.drarovan.base.sound.metadata;

import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseColorProject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * These are the official Drarovan factory content categories for presets.
 */
public class PresetCategories {
    /**
     * Constants marked deprecated are collected in DEPRECATED and left out of ALL; OTHER_DRUMS and
     * DRUM_LOOP are also absent from ALL but can still be returned by guessCategoryFromString.
     */
    public static final String LEAD = "Lead";
    public static final String KICK = "Kick";
    public static final String KEYBOARDS = "Keyboards"; // Deprecated
    public static final String HI_HAT = "Hi-hat";
    public static final String GUITAR = "Guitar";
    public static final String FX = "FX"; // Deprecated
    public static final String AUDIO_FX = "Audio FX";
    public static final String SOUND_FX = "Sound FX";
    public static final String TRANSITIONS = "Transitions";
    public static final String FILTER = "Filter";
    public static final String EQ = "EQ";
    public static final String ETHNIC = "Ethnic"; // Deprecated
    public static final String ENSEMBLE = "Ensemble";
    public static final String DYNAMICS = "Dynamics";
    public static final String DRUMS = "Drums"; // Deprecated
    public static final String OTHER_DRUMS = "Other Drums";
    public static final String DRUM_KIT = "Drum Kit";
    public static final String DRUM_LOOP = "Drum Loop";
    public static final String CYMBAL = "Cymbal";
    public static final String DRONE = "Drone";
    public static final String DESTRUCTION = "Destruction";
    public static final String DISTORTION = "Distortion";
    public static final String DELAY = "Delay";
    public static final String DEFAULT = "Default"; // Deprecated
    public static final String CLAP = "Clap";
    public static final String CHROMATIC_PERCUSSION = "Chromatic Percussion"; // Deprecated
    public static final String MALLET = "Mallet";
    public static final String CHOIR = "Choir"; // Deprecated
    public static final String VOCAL = "Vocal";
    public static final String CHIP = "Chip";
    public static final String BRASS = "Brass";
    public static final String BELL = "Bell";
    public static final String BASS = "Bass";
    public static final String SYNTH_BASS = "Synth Bass";
    public static final String WINDS = "Winds";
    public static final String SYNTH = "Synth";
    public static final String STRINGS = "Strings";
    public static final String SNARE = "Snare";
    public static final String TOM = "Tom";
    public static final String REVERB = "Reverb";
    public static final String SPECTRAL = "Spectral";
    public static final String PLUCKS = "Plucks";
    public static final String PIPE = "Pipe";
    public static final String PIANO = "Piano";
    public static final String ELECTRIC_PIANO = "Electric Piano";
    public static final String PERCUSSION = "Percussion";
    public static final String PAD = "Pad";
    public static final String ORGAN = "Organ";
    public static final String ORCHESTRAL = "Orchestral";
    public static final String NOTE = "Note";
	public static final String MULTI_FX = "Multi-FX";
    public static final String MONOSYNTH = "Monosynth";
    public static final String MODULATION = "Modulation";
    public static final String MASTERING = "Mastering";
    public static final String ACOUSTIC_DRUMS = "Acoustic Drums"; // Deprecated
	public static final String UTILITY = "Utility";

    /**
     * Every current category; the signal-type groups below overlap it and each other, for example
     * UTILITY is in all three and GUITAR is in both AUDIO_TO_AUDIO and NOTE_TO_AUDIO.
     */
    public static final String[] ALL = { AUDIO_FX, BASS, BELL, BRASS, CHIP, CLAP, CYMBAL, DELAY, DESTRUCTION, DISTORTION,
            DRONE, DRUM_KIT, DYNAMICS, EQ, ELECTRIC_PIANO, ENSEMBLE, FILTER, GUITAR, HI_HAT, KICK, LEAD, MALLET,
            MASTERING, MODULATION, MONOSYNTH, MULTI_FX, NOTE, ORCHESTRAL, ORGAN, PAD, PERCUSSION, PIANO, PIPE, PLUCKS,
            REVERB, SNARE, SOUND_FX, SPECTRAL, STRINGS, SYNTH, SYNTH_BASS, TOM, TRANSITIONS, UTILITY, VOCAL, WINDS};

	public static final String[] NOTE_TO_NOTE = {NOTE, UTILITY};
    public static final String[] AUDIO_TO_AUDIO = { AUDIO_FX, DELAY, DESTRUCTION, DISTORTION, DYNAMICS, EQ, FILTER, GUITAR, MASTERING,
			MODULATION, MULTI_FX, REVERB, SPECTRAL, UTILITY };
    /**
     * Besides grouping instrument categories, this array seeds FROM_KEYWORDS, so adding a category
     * here also makes its lowercase name a keyword (BRASS excepted, which is appended last).
     */
    public static final String[] NOTE_TO_AUDIO = { BASS, BELL, BRASS, CHIP, CLAP, CYMBAL, DRONE, DRUM_KIT, ELECTRIC_PIANO, ENSEMBLE, GUITAR, HI_HAT,
            KICK, LEAD, MALLET, MONOSYNTH, ORCHESTRAL, ORGAN, PAD, PERCUSSION, PIANO, PIPE, PLUCKS, SNARE, SOUND_FX, STRINGS, SYNTH, SYNTH_BASS, TOM,
            TRANSITIONS, UTILITY, VOCAL, WINDS };
	/**
	 * Holds the categories marked deprecated above, none of which appear in ALL.
	 */
	public static final String[] DEPRECATED = { FX, DRUMS, ACOUSTIC_DRUMS, ETHNIC, KEYBOARDS, CHOIR, CHROMATIC_PERCUSSION, DEFAULT };

    public static final String[] ALL_KEYS = { ELECTRIC_PIANO, PIANO, ORGAN };

	public static final String[] ALL_SYNTHS = { SYNTH, LEAD, PLUCKS, CHIP, PAD, BELL, DRONE, ENSEMBLE, MONOSYNTH, SYNTH_BASS, PIPE, TRANSITIONS, SOUND_FX };

	public static final String[] ALL_BASS = { BASS, SYNTH_BASS };

    public static final String[] ALL_DRUMS = { DRUMS, PERCUSSION, KICK, SNARE, TOM, CLAP, HI_HAT, CYMBAL, DRUM_KIT };

	public static final String[] ALL_OTHER_INSTRUMENTS = { WINDS, STRINGS, ORCHESTRAL, VOCAL, BRASS, ORCHESTRAL, ETHNIC, GUITAR, MALLET };

	/**
	 * When matchWord is true, a token must equal the keyword exactly; when false, the token only
	 * needs to contain it as a substring.
	 */
	public record KeywordAndCategory(String keyword, String category, boolean matchWord) {
		KeywordAndCategory(String keyword, String category) {
			this(keyword, category, false);
		}

		// Uses the given name as category and its lowercase form as keyword.
		KeywordAndCategory(String keyword) {
			// Example: "Synth Bass" gives keyword "synth bass" and category "Synth Bass"; because
			// the keyword has a space, it is matched against the whole path element rather than a
			// token.
			this(keyword.toLowerCase(), keyword, false);
		}
	}

	/**
	 * Order matters: the guess returns the first entry that matches a token, so specific keywords
	 * must come before shorter ones they contain. The list is filled once by the static block
	 * below and is never sorted.
	 */
	public static final List<KeywordAndCategory> FROM_KEYWORDS = new ArrayList<>();
	static {
		// These conflict with other keywords so list first
		FROM_KEYWORDS.add(new KeywordAndCategory("bass drum", KICK));
		FROM_KEYWORDS.add(new KeywordAndCategory("closed hat", HI_HAT));
		FROM_KEYWORDS.add(new KeywordAndCategory("open hat", HI_HAT));
		FROM_KEYWORDS.add(new KeywordAndCategory("hammond", ORGAN));
		FROM_KEYWORDS.add(new KeywordAndCategory("cox continental", ORGAN));
		FROM_KEYWORDS.add(new KeywordAndCategory("farfisa", ORGAN));
		FROM_KEYWORDS.add(new KeywordAndCategory("lowrey", ORGAN));
		FROM_KEYWORDS.add(new KeywordAndCategory("wurlitzer", KEYBOARDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("clavinet", KEYBOARDS));
		// Token "bassoon" contains "bass", which is added later from NOTE_TO_AUDIO; listing this
		// entry first makes it resolve to WINDS.
		FROM_KEYWORDS.add(new KeywordAndCategory("bassoon", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("bagpipe", WINDS));
		// Token "cowbell" contains "bell", a generated keyword added later, so this earlier entry
		// makes it resolve to PERCUSSION instead of BELL.
		FROM_KEYWORDS.add(new KeywordAndCategory("cowbell", PERCUSSION));
		// Less common variant
		FROM_KEYWORDS.add(new KeywordAndCategory("hihat", HI_HAT));
		// Each note to audio tag
		for (String category : NOTE_TO_AUDIO) {
			// Brass is added at the end instead
			if (!category.equals(BRASS)) {
				// Keyword is the lowercase category name
				FROM_KEYWORDS.add(new KeywordAndCategory(category));
			}
		}
		// Try other words, with explicit keyword
		FROM_KEYWORDS.add(new KeywordAndCategory("drumloop", DRUM_LOOP));
		// Substring match, so a token such as "breakbeat" also resolves to DRUM_LOOP.
		FROM_KEYWORDS.add(new KeywordAndCategory("break", DRUM_LOOP));
		// Whole-word match: the token "beat" resolves to DRUM_LOOP, but "beats" or "upbeat" do not
		// match here.
		FROM_KEYWORDS.add(new KeywordAndCategory("beat", DRUM_LOOP, true));
		FROM_KEYWORDS.add(new KeywordAndCategory("hats", HI_HAT));
		FROM_KEYWORDS.add(new KeywordAndCategory("crash", CYMBAL));
		FROM_KEYWORDS.add(new KeywordAndCategory("ride", CYMBAL));
		FROM_KEYWORDS.add(new KeywordAndCategory("splash", CYMBAL));
		FROM_KEYWORDS.add(new KeywordAndCategory("tabla", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("conga", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("bongo", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("maraca", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("tap", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("chime", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("clave", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("shaker", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("tamb", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("timbale", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("perc", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("castanet", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("guiro", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("agogo", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("tumba", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("rattle", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("jaw harp", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("cabasa", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("djembe", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("wood block", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("woodblock", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("rim", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("gong", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("flexatone", PERCUSSION));
		FROM_KEYWORDS.add(new KeywordAndCategory("cp-70", KEYBOARDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("hohner", KEYBOARDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("e-piano", KEYBOARDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("rhodes", KEYBOARDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("choir", VOCAL));
		FROM_KEYWORDS.add(new KeywordAndCategory("trumpet", BRASS));
		FROM_KEYWORDS.add(new KeywordAndCategory("tuba", BRASS));
		FROM_KEYWORDS.add(new KeywordAndCategory("trombone", BRASS));
		FROM_KEYWORDS.add(new KeywordAndCategory("flugelhorn", BRASS));
		FROM_KEYWORDS.add(new KeywordAndCategory("french horn", BRASS));
		FROM_KEYWORDS.add(new KeywordAndCategory("sousaphone", BRASS));
		FROM_KEYWORDS.add(new KeywordAndCategory("alphorn", BRASS));
		FROM_KEYWORDS.add(new KeywordAndCategory("violin", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("viola", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("viol", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("cello", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("nyckelharpa", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("banjo", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("harp", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("sitar", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("erhu", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("koto", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("pipa", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("bowed", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("shamisen", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("sither", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("dulcimer", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("balalaika", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("oud", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("lyre", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("charango", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("rebec", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("sarod", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("hurdy-gurdy", STRINGS));
		FROM_KEYWORDS.add(new KeywordAndCategory("mandolin", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("ukulele", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("flute", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("piccolo", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("english horn", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("clarinet", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("sax", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("recorder", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("harmonica", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("melodica", WINDS));
		FROM_KEYWORDS.add(new KeywordAndCategory("orches", ORCHESTRAL));
		FROM_KEYWORDS.add(new KeywordAndCategory("oboe", WINDS));
		// Placed after the drum-specific entries, so token "drumloop" still hits the earlier
		// "drumloop" entry; a token like "drums" reaches this entry only when no earlier keyword
		// is contained in it, giving OTHER_DRUMS.
		FROM_KEYWORDS.add(new KeywordAndCategory("drum", OTHER_DRUMS));
		// Substring match, so a token such as "sfx" also gives SOUND_FX.
		FROM_KEYWORDS.add(new KeywordAndCategory("fx", SOUND_FX));
		FROM_KEYWORDS.add(new KeywordAndCategory("firework", SOUND_FX));
		FROM_KEYWORDS.add(new KeywordAndCategory("sweep", SOUND_FX));
		FROM_KEYWORDS.add(new KeywordAndCategory("noise", SOUND_FX));
		FROM_KEYWORDS.add(new KeywordAndCategory("strat", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("telecaster", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("gibson", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("jazzmaster", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("epiphone", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("ibanez", GUITAR));
		FROM_KEYWORDS.add(new KeywordAndCategory("les paul", GUITAR));
		// Worst offenders at end
		FROM_KEYWORDS.add(new KeywordAndCategory("brass", BRASS));
	}

	/**
	 * Expects a non-empty list with the most specific element first (get(0) is treated as the file
	 * name). Keywords are lowercase and contains is case-sensitive, so elements must already be
	 * lowercase to match.
	 */
	public static String guessCategoryFromString(List<String> pathOrder) {
		List<KeywordAndCategory> keywords = FROM_KEYWORDS;
	    // Only the first two elements take part in the drum-loop test, e.g. ["kick 01", "drum
	    // loops", "samples"] gives "kick 01 drum loops".
	    String pathLowCase = pathOrder.stream().limit(2).collect(Collectors.joining(" "));
	    String filenameLowCase = pathOrder.get(0);

        assert BaseColorProject.claes (pathLowCase.toLowerCase().equals(pathLowCase));

    	// Drum loops, unless the filename names a single drum or percussion sound
	    if ((pathLowCase.contains("bpm") || pathLowCase.contains("loop")) && (pathLowCase.contains("drum") || pathLowCase.contains("drm"))) {
	    	// Example: with "kick 01" under "drum loops", "loop" and "drum" are present but the
	    	// first element contains "kick", so no early return happens; the keyword scan then
	    	// finds token "kick" and returns KICK.
	    	if (filenameLowCase.contains("kick") || filenameLowCase.contains("snare") || filenameLowCase.contains("hat")
					|| filenameLowCase.contains("clap") || filenameLowCase.contains("ride") || filenameLowCase.contains("cymbal")
					|| filenameLowCase.contains("tom") ||  filenameLowCase.contains("percussion") ||  filenameLowCase.contains("rim")
					|| filenameLowCase.contains("conga") ||  filenameLowCase.contains("drone") ||  filenameLowCase.contains("cowbell")) {
				// Perc, not kit
			} else {
	    		// Example: first element "funk drum loop 120 bpm" contains "bpm" and "drum" and
	    		// none of the single-sound words, so DRUM_LOOP is returned without consulting
	    		// FROM_KEYWORDS.
	    		return DRUM_LOOP;
		    }
	    }

		// Elements are scanned in list order, and a match in an earlier element ends the search,
		// so the first element outranks the folders after it.
		for (String path : pathOrder) {
			String[] tokens = StringUtilities.separateString(path, " ", true);
			// Multi-word keywords first
			for (KeywordAndCategory keywordAndCategory : keywords) {
				// This pass runs before the token pass so that phrases such as "bass drum" win
				// over their parts; here the path "bass drum 01" returns KICK rather than BASS.
				if (keywordAndCategory.keyword().contains(" ")) {
					// Match anywhere in the path
					if (path.contains(keywordAndCategory.keyword())) {
						return keywordAndCategory.category();
					}
				}
			}
			// Single keywords against each token
			for (String token : tokens) {
				for (KeywordAndCategory keywordAndCategory : keywords) {
					// For each token, every keyword is tried in list order before the next token
					// is considered.
					if (keywordAndCategory.matchWord ? token.equals(keywordAndCategory.keyword) : token.contains(keywordAndCategory.keyword())) {
						return keywordAndCategory.category();
					}
				}
			}
		}
		// Reached when no element matched the drum-loop test or any keyword.
		return null;
	}

}
