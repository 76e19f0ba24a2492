/*
 * Direction strategy: implementations examine at most the first length chars.
 */
package bidi;

/**
 * Decides whether a text reads right to left.
 */
public interface TextDirectionHeuristic {

    boolean isRtl(CharSequence text, int length);
}
