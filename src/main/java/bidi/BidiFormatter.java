package bidi;

import android.text.SpannableStringBuilder;

/**
 * Utility class for formatting text for display in a potentially opposite-directionality context
 * without garbling. The text is wrapped in Unicode bidi formatting characters according to its
 * estimated directionality, and left-to-right or right-to-left marks are added where needed.
 *
 * <p> Directions are reported as -1 for left-to-right, 1 for right-to-left and 0 for unknown.
 */
public final class BidiFormatter {

    /**
     * flags is a bit set, and only DEFAULT_TEXT_DIRECTION_MASK is tested, which enables the entry
     * mark in unicodeWrap. The exit mark is added whatever the flags.
     */
    public BidiFormatter(
            boolean isRtlContext,
            int flags,
            TextDirectionHeuristics.DefaultHeuristic textDirectionHeuristic) {

        this.isRtl = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    public final boolean isRtl;

    public final int flags;

    public final TextDirectionHeuristic textDirectionHeuristic;

    /**
     * Invisible left-to-right and right-to-left marks. They give neighbouring neutral text a
     * direction.
     */
    public static final String lrmString = Character.toString('\u200e');
    public static final String rlmString = Character.toString('\u200f');

    /**
     * Shared BidiFormatter with the default options in LTR context
     */
    public static final BidiFormatter ltrFormat =
            new BidiFormatter(false, BidiFormatter.DEFAULT_TEXT_DIRECTION_MASK, TextDirectionHeuristics.DEFAULT);

    /**
     * Shared BidiFormatter with the default options in RTL context
     */
    public static final BidiFormatter rtlFormat =
            new BidiFormatter(true, BidiFormatter.DEFAULT_TEXT_DIRECTION_MASK, TextDirectionHeuristics.DEFAULT);

    /**
     * Flag that lets the formatter add a directionality mark before the wrapped text.
     */
    private static final int DEFAULT_TEXT_DIRECTION_MASK = 0x02;

    public static final class TextDirectionIterator {

        /**
         * Directionality cached for chars below U+0700 and filled once in the static block. Higher
         * chars are looked up on every call.
         */
        public static final byte[] directionalityTable = new byte[0x700];

        public final CharSequence text;

        public final int limit;

        /**
         * Callers set this before scanning. It moves by one or two chars per step, depending on
         * surrogate pairs.
         */
        public int index;

        public char lastChar;

        static {
            for (int i = 0; i < 0x700; ++i) {
                directionalityTable[i] = Character.getDirectionality(i);
            }
        }

        public TextDirectionIterator(CharSequence text) {
            this.text = text;
            limit = text.length();
        }

        /**
         * Steps back one code point and requires index > 0. A low surrogate is treated as the end
         * of a pair, so both chars are skipped.
         */
        public final byte getPrecedingDirectionality() {
            lastChar = text.charAt(index - 1);
            if (Character.isLowSurrogate(lastChar)) {
                final int codePoint = Character.codePointBefore(text, index);
                index -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            index--;
            return lastChar < '\u0700'
                    ? directionalityTable[lastChar] : Character.getDirectionality(lastChar);
        }
    }

    /**
     * @param str The input string for estimation content direction.
     * @return The estimated direction at the start of {@code str}: -1 for LTR, 1 for RTL,
     * or 0 if none is found.
     */
    public static int getEntryDirection(CharSequence str) {
        // A strong character outside any embedding decides at once. Otherwise the first content
        // inside an embedding fixes firstNonEmptyLevel, and the embedding that opened that level
        // gives the result. Example: LRE followed by 'a' returns -1.
        TextDirectionIterator it = new TextDirectionIterator(str);
        it.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDir = 0;
        int embeddingLevel = 0;

        // reading forward until the first non-empty embedding level is found
        while (it.index < it.limit && firstNonEmptyLevel == 0) {
            final CharSequence text = it.text;
            byte directionality;
            it.lastChar = text.charAt(it.index);
            if (Character.isHighSurrogate(it.lastChar)) {
                final int codePoint = Character.codePointAt(text, it.index);
                it.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                it.index++;
                directionality = it.lastChar < '\u0700'
                        ? TextDirectionIterator.directionalityTable[it.lastChar]
                        : Character.getDirectionality(it.lastChar);
            }

            // At level 0, assigning firstNonEmptyLevel leaves it 0, so weak or neutral text there
            // never stops the loop. Only strong characters or content inside an embedding end the
            // scan.
            switch (directionality) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = embeddingLevel;
                    break;

                // dir is not affected
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;

                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    embeddingLevel++;
                    embeddingDir = -1;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    embeddingLevel++;
                    embeddingDir = 1;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    // An unmatched PDF drives the level negative. Any later content then sets a
                    // nonzero level and ends the scan.
                    embeddingLevel--;
                    embeddingDir = 0;
                    break;
                default:
                    firstNonEmptyLevel = embeddingLevel;
                    break;
            }
        }

        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // If an opener came directly before the content, its direction is the answer. A PDF resets
        // embeddingDir to 0 and forces the backward search.
        if (embeddingDir != 0) {
            return embeddingDir;
        }

        // reading backward to find the embedding that opened the first non-empty level
        while (it.index > 0) {
            switch (it.getPrecedingDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }

        // The start was reached without finding that opener, so the direction stays unknown.
        return 0;
    }

    /**
     * @param str The input string for estimation content direction.
     * @return The estimated direction at the end of {@code str}: -1 for LTR, 1 for RTL,
     * or 0 if none is found.
     */
    public static int getExitDirection(CharSequence str) {
        // Mirror of getEntryDirection, scanning from the end. The last strong character outside
        // embeddings decides; otherwise the opener enclosing the last content does. Example: "abc"
        // returns -1 at the final 'c'.
        TextDirectionIterator it = new TextDirectionIterator(str);
        it.index = it.limit;
        int embeddingLevel = 0;
        int lastNonEmptyLevel = 0;

        // reading backward from the end of the text
        while (it.index > 0) {
            switch (it.getPrecedingDirectionality()) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    if (embeddingLevel == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    if (embeddingLevel == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;

                // dir is not affected
                case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                    break;

                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    // This opener encloses the last content, so its direction is the exit
                    // direction.
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    if (lastNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                // Scanning backward, a PDF opens a level and an opener closes one, the reverse of
                // the forward scan.
                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                    embeddingLevel++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = embeddingLevel;
                    }
                    break;
            }
        }

        return 0;
    }

    /**
     * Returns the string wrapped in bidi formatting characters, with marks added where needed.
     * @param str The input str for wrapping, in whatever directionality.
     * @param heuristic The heuristic used to estimate the directionality of {@code str}.
     * @return The wrapped string, or null if {@code str} is null
     */
    public final SpannableStringBuilder unicodeWrap(
            CharSequence str, TextDirectionHeuristic heuristic) {

        // A null input returns null rather than a builder.
        if (str == null) {
            return null;
        }

        final int length = str.length();
        // The cast requires heuristic to be a TextDirectionHeuristics.BaseHeuristic. Any other
        // implementation throws ClassCastException.
        final boolean isRtl = ((TextDirectionHeuristics.BaseHeuristic) heuristic).isRtl(str, length);
        SpannableStringBuilder result = new SpannableStringBuilder();

        // getting entry of str dir
        if ((flags & BidiFormatter.DEFAULT_TEXT_DIRECTION_MASK) != 0) {
            final int strEntryDir = getEntryDirection(str);
            // The string is checked again with the LTR or RTL heuristic chosen by its estimated
            // direction.
            final boolean strDefaultEntry = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(
                    str, str.length());
            String mark = "";
            // add lrm / rlm to the entry of str if needed
            if (!this.isRtl && (strDefaultEntry || strEntryDir == 1)) {
                mark = BidiFormatter.lrmString;
            } else if (this.isRtl && (!strDefaultEntry || strEntryDir == -1)) {
                mark = BidiFormatter.rlmString;
            }
            result.append(mark);
        }

        // append str to StringBuilder
        if (isRtl != this.isRtl) {
            result.append(isRtl ? UNICODE_RLE : UNICODE_LRE);
            result.append(str);
            result.append(UNICODE_PDF);
        } else {
            result.append(str);
        }

        // getting exit of str's dir
        final int strExitDir = getExitDirection(str);
        final boolean strDefaultExit = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(str, str.length());
        String mark = "";
        // The exit mark is added regardless of flags, so text that follows is not pulled into the
        // direction of str.
        if (!this.isRtl && (strDefaultExit || strExitDir == 1)) {
            mark = BidiFormatter.lrmString;
        } else if (this.isRtl && (!strDefaultExit || strExitDir == -1)) {
            mark = BidiFormatter.rlmString;
        }
        result.append(mark);

        return result;
    }

    /**
     * Unicode formatting characters and strings.
     */
    private static final char UNICODE_LRE = '\u202A';
    private static final char UNICODE_RLE = '\u202B';
    private static final char UNICODE_PDF = '\u202C';
}
