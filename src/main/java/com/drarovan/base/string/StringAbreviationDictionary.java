/*
 * Shortens labels to fit a character limit. A whole label that matches an entry in mMatches,
 * ignoring case, is replaced as one unit; otherwise getParts splits it into parts, and each part
 * looks up its lowercased text in mTerms. Shorten then moves the parts through their alternatives
 * in round-robin order until the total fits or nothing can shrink. It then joins the parts,
 * cutting any overflow but keeping a trailing number. DEFAULT holds the built-in terms; other
 * instances start empty and are filled through addTerm and addMatch.
 */
package com.drarovan.base.string;

import com.drarovan.base.util.StringUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Class for removing parts of a name if there is too little space to show it.
// It works by splitting the name at delimiters and camel case boundaries and
// replacing words within a segment with shorter versions.
public class StringAbreviationDictionary {
    /**
     * Declared before the static block at the end, so it exists when that block calls
     * addDefaultTerms.
     */
    private final static StringAbreviationDictionary DEFAULT = new StringAbreviationDictionary ();

    public static StringAbreviationDictionary getDefault() {
        return DEFAULT;
    }

    /**
     * Alternatives run from mildest to strongest shortening; each shorten step on a part moves one
     * entry further along.
     */
    private static class Term {
        Term (String term, String... alternatives) {
            mTerm = term;
            mAlternatives = alternatives;
        }

        private final String mTerm;
        private final String[] mAlternatives;
    }

    /**
     * A linear scan for an exact, case-sensitive match, so when a term is added twice the first
     * one wins; callers pass lowercased text, so only lowercase terms can match.
     */
    private Term findMatchingTerm (String text) {
        for (Term term : mTerms) {
            if (text.equals (term.mTerm))
                return term;
        }

        return null;
    }

    /**
     * An inner class so its constructor can reach the enclosing dictionary's mTerms.
     */
    private class Part {
        Part (final String text) {
            // mAllCaps is also true for text without letters, such as "12", because uppercasing
            // leaves it unchanged.
            mCaps = Character.isUpperCase(text.charAt(0));
            mAllCaps = text.toUpperCase().equals(text);

            mText = text;
            mMatchingTerm = findMatchingTerm (mText.toLowerCase());
        }

        boolean hasShorterAlternative() {
            // mCurrent starts at -1 for the original text; with three alternatives it can go up to
            // 2.
            return mMatchingTerm != null && mCurrent < mMatchingTerm.mAlternatives.length - 1;
        }

        void shorten() {
            if (hasShorterAlternative())
                ++mCurrent;
        }

        String getCurrent() {
            if (mCurrent == -1) // No alternative choosen yet
                return mText;

            // Recases the alternative to match the original word's capitals.
            return capitalize (mMatchingTerm.mAlternatives[mCurrent]);
        }

        String capitalize (String text) {
            if (mAllCaps)
                return text.toUpperCase ();

            if (mCaps)
                return StringUtilities.capitalizeFirstLettersOfWords (text);

            return text;
        }

        boolean isNumber() {
            if (mText.isEmpty())
                return false;
            for (int i = 0; i < mText.length(); i++) {
                final char c = mText.charAt(i);
                if (!Character.isDigit(c))
                    return false;
            }

            return true;
        }

        /**
         * The suffix is the delimiter kept after this part, so it counts toward the length.
         */
        String getText() {
            String text = getCurrent();
            if (mSuffix != null)
                text += mSuffix;

            return text;
        }

        public void setSuffix (String suffix) {
            mSuffix = suffix;
        }

        @Override
        public String toString() {
            return mText;
        }

        private final String mText;
        private int mCurrent = -1;
        private final boolean mCaps;
        private final boolean mAllCaps;
        private Term mMatchingTerm;
        private String mSuffix;
    }

    public void addMatch (String match, String... alternatives) {
        mMatches.add (new Term (match, alternatives));
    }

    /**
     * Package-private; the static block runs it once on DEFAULT.
     */
    void addDefaultTerms() {
        addMatch ("No input", "None");
        addMatch ("No output", "None");
        addMatch ("All ins", "All");

        addTerm ("accent", "accnt", "acc");
        addTerm ("amount",  "amt");
        addTerm ("amplitude", "amp", "a");
        addTerm ("attack", "atk", "a");
        addTerm ("audio", "aud", "au", "a");
        addTerm ("artistic", "art");
        addTerm ("bass", "bs");
        addTerm ("beat", "bt");
        addTerm ("ceiling", "ceil");
        addTerm ("chorus", "chrs");
        addTerm ("cutoff", "ctf");
        addTerm ("convolution", "cnv");
        addTerm ("curve", "crv");
        addTerm ("clean", "cln");
        addTerm ("closed", "cl");
        addTerm ("convolution", "convo", "conv");
        addTerm ("compression", "comp", "cmp");
        addTerm ("compressor", "compress", "comp", "cmp");
        addTerm ("compressor+", "compress+", "comp+", "cmp+");
        addTerm ("decay", "dcy", "d");
        addTerm ("deep", "dp");
        addTerm ("delay", "dl", "d");
        addTerm ("diffusion", "diff", "df");
        addTerm ("distortion", "dist");
        addTerm ("dynamic", "dyn");
        addTerm ("dynamics", "dyn");
        addTerm ("drum", "drm");
        addTerm ("drums", "drm");
        addTerm ("effect", "fx");
        addTerm ("envelope", "eg");
        addTerm ("filter", "filt", "flt", "f");
        addTerm ("flanger", "flng");
        addTerm ("frequency", "freq");
        addTerm ("generator", "gen");
        addTerm ("global", "glb");
        addTerm ("groove", "grv");
        addTerm ("group", "grp");
        addTerm ("grid", "grd");
        addTerm ("guitar", "gtr");
        addTerm ("high", "hi");
        addTerm ("hold", "hld", "h");
        addTerm ("impulse", "ir");
        addTerm ("inst", "in", "i");
        addTerm ("instrument", "inst", "in");
        addTerm ("input", "in", "");
        addTerm ("keyboard", "key");
        addTerm ("keyboards", "keys", "ks");
        addTerm ("kit", "kt");
        addTerm ("large", "lg");
        addTerm ("lead", "ld");
        addTerm ("level",  "lvl", "lv");
        addTerm ("layer",  "lr");
        addTerm ("low", "lo");
        addTerm ("long", "lng");
        addTerm ("machine", "mch");
        addTerm ("master", "mst", "m");
        addTerm ("mid", "md");
        addTerm ("modulation", "mod");
        addTerm ("multiband", "mband", "mb");
        addTerm ("offset", "of");
        addTerm ("organ", "org");
        addTerm ("oscillator", "osc", "o");
        addTerm ("output", "out", "");
        addTerm ("parameter", "param", "prm", "p");
        addTerm ("pan", "pn");
        addTerm ("piano", "pno");
        addTerm ("pitch", "ptch", "pt");
        addTerm ("processing", "proc");
        addTerm ("rate", "rt");
        addTerm ("release", "rel", "r");
        addTerm ("resonance", "reso", "res", "Q");
        addTerm ("reverb", "rvb");
        addTerm ("round", "rnd");
        addTerm ("sampler", "smpl");
        addTerm ("sawtooth", "saw");
        addTerm ("scale", "scl");
        addTerm ("scene", "scn");
        addTerm ("send", "snd");
        addTerm ("select", "sel");
        addTerm ("selector", "sel");
        addTerm ("shuffle", "shfl");
        addTerm ("short", "short");
        addTerm ("speed", "spd");
        addTerm ("spectral", "spec");
        addTerm ("square", "sq");
        addTerm ("sustain", "sus", "s" );
        addTerm ("studio", "std", "s" );
        addTerm ("speakers", "spk", "s" );
        addTerm ("threshold", "thres", "thr", "th");
        addTerm ("tune", "tn");
        addTerm ("tuning", "tune", "tn");
        addTerm ("transient", "trns");
        addTerm ("unison", "uni");
        addTerm ("velocity", "vel");
        addTerm ("vocal", "voc");
        addTerm ("vocals", "vocs");
        addTerm ("wavetable", "wt");

        addTerm ("fabfilter", "ff");
    }

    public void addTerm (String term, String... alternatives) {
        mTerms.add (new Term (term, alternatives));
    }

    private boolean isDelimiter (char c) {
        return Character.isWhitespace (c) || c == '-' || c == '_';
    }

    /**
     * Whitespace delimiters are dropped from the output, while '-' and '_' stay as suffixes.
     */
    private boolean shouldKeepDelimiter (char c) {
        return !Character.isWhitespace (c);
    }

    /**
     * Example: "filter cutoff" splits at the space into "filter" and "cutoff", and the space is
     * not kept. A delimiter right after another gives no part and does not move lastPartChar, so
     * "a--b" yields "a" with suffix "-" and then "-b".
     */
    private void getParts (ArrayList<Part> parts, String label) {
        int lastPartChar = 0;

        char lastChar = 0;
        for (int i = 0; i < label.length(); ++i) {
            final char c = label.charAt (i);

            // lastChar starts at 0, which is not lowercase, so the first character is never a
            // boundary.
            final boolean isCamelCase = Character.isUpperCase (c) && Character.isLowerCase(lastChar);

            if (isCamelCase || isDelimiter (c)) {
                final int len = i - lastPartChar;
                if (len > 0) {
                    final Part part = new Part (label.substring (lastPartChar, i));

                    // All-caps parts keep even a whitespace delimiter, so "LFO rate" keeps "LFO ".
                    if ((!isCamelCase && shouldKeepDelimiter (c)) || part.mAllCaps)
                        part.setSuffix (Character.toString (c));

                    parts.add (part);

                    // At a camel case boundary the uppercase letter starts the next part; a
                    // delimiter is skipped.
                    lastPartChar = i + (isCamelCase ? 0 : 1);
                }
            }

            lastChar = c;
        }

        // Adds the text after the last boundary, or the whole label when there was none.
        if (label.length() > lastPartChar)
            parts.add (new Part (label.substring (lastPartChar)));
    }

    /**
     * The part spans the whole label, and its looked-up term is replaced by the match, so
     * shortening swaps the entire label.
     */
    private Part getDirectMatch (String label) {
        for (Term match : mMatches) {
            if (match.mTerm.equalsIgnoreCase (label)) {
                final Part part = new Part (label);
                part.mMatchingTerm = match;
                return part;
            }
        }

        return null;
    }

    public String shorten (String label, int maxChars) {
        if (label.length() <= maxChars)
            return label;

        // Check for direct match with something to always shorten
        final Part directMatch = getDirectMatch (label);
        final ArrayList<Part> parts = new ArrayList<Part>();

        if (directMatch != null) {
            parts.add (directMatch);
        }
        else {
            getParts(parts, label);
        }

        boolean shouldContinue = true;
        final ArrayList<Part> partQueue = new ArrayList<Part>();
        partQueue.addAll (parts);
        // Reversed so the last part is shortened first.
        Collections.reverse(partQueue);

        // Ends because each pass either moves some part one alternative further, which can only
        // happen a limited number of times, or clears shouldContinue.
        while (shouldContinue) {
            int length = 0;
            // Recomputed each pass from the current texts, including suffixes.
            for (Part part : parts)
                length += part.getText().length();
            if (length <= maxChars)
                break;

            shouldContinue = false;

            // shorten the next segment in the queue that still has a shorter alternative,
            // then move it to the back of the queue
            for (Part part : partQueue) {
                if (part.hasShorterAlternative()) {
                    part.shorten();
                    shouldContinue = true;

                    // Moving the part to the back means every shortenable part gets one step
                    // before any gets a second; e.g. "filter cutoff" with limit 8: 12 chars, then
                    // cutoff becomes ctf for 9, then filter becomes filt for 7, giving "filtctf".
                    partQueue.remove(part);
                    partQueue.add(part);

                    break;
                }
            }
        }

        // Print the result, preserve the numbers
        String result = "";
        int charactersLeft = maxChars;
        // The last part is reserved only when there are several parts, so a label that is a single
        // number is simply cut.
        Part lastPart = parts.size() > 1 ? parts.get(parts.size() - 1) : null;
        if (lastPart != null && lastPart.isNumber()) {
            charactersLeft -= lastPart.getText().length();
        }

        // Example: "oscillator-12" with limit 3 stops at "o-" plus "12". Reserving 2 leaves 1, so
        // "o-" is cut to "o", and "12" is still appended by the last branch, giving "o12".
        for (Part part : parts) {
            final String text = part.getText();
            if (text.length() <= charactersLeft) {
                result += text;
                charactersLeft -= text.length();
            }
            else if (charactersLeft > 0){
                result += text.substring(0, charactersLeft);
                charactersLeft = 0;
            } else if (part == lastPart && part.isNumber()) {
                result += text;
            }
        }

        return result;
    }

    private final List<Term> mTerms = new ArrayList<>();
    private final List<Term> mMatches = new ArrayList<>();

    static {
        DEFAULT.addDefaultTerms();
    }
}
