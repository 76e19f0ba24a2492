// Stand-in for Play Core's install state listener.
package t5;

public interface b_2 {
    void a(c_2 state);
}
