// Stand-in for the Maps SDK's fragment lifecycle delegate type.
package x3;

public interface c_2 {
}
