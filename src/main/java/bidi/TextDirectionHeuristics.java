/*
 * Holds three shared, stateless heuristics: fixed LTR, fixed RTL, and DEFAULT, which scans for the
 * first strong character. Because they keep no state, each instance can be reused anywhere.
 */
package bidi;

/**
 * The heuristics BidiFormatter uses: always LTR, always RTL, or the first strong character.
 */
public final class TextDirectionHeuristics {

    public abstract static class BaseHeuristic implements TextDirectionHeuristic {
    }

    /**
     * The first strong character of the first {@code length} chars decides; left to right when
     * there is none.
     */
    public static final class DefaultHeuristic extends BaseHeuristic {
        @Override
        public boolean isRtl(CharSequence text, int length) {
            // Length must not exceed text.length(), or charAt throws. Zero length scans nothing
            // and reads left to right.
            for (int i = 0; i < length; i++) {
                // Neutral and weak classes such as digits, spaces and punctuation fall through to
                // the next char. Example: "12 abc" stops at a and returns false.
                switch (Character.getDirectionality(text.charAt(i))) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        return false;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        return true;
                    default:
                        break;
                }
            }
            return false;
        }
    }

    public static final BaseHeuristic LTR = new BaseHeuristic() {
        @Override
        public boolean isRtl(CharSequence text, int length) {
            return false;
        }
    };

    public static final BaseHeuristic RTL = new BaseHeuristic() {
        @Override
        public boolean isRtl(CharSequence text, int length) {
            return true;
        }
    };

    public static final DefaultHeuristic DEFAULT = new DefaultHeuristic();
}
