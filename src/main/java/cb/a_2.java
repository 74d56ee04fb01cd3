/*
 * Keeps the b_2 passed to its constructor in the final field a.
 */
package cb;

public final class a_2 implements g_2.a_2<g_2<Object>> {

    public final b_2 a;

    public a_2(b_2 group) {
        a = group;
    }
}
