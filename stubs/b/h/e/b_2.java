// Stand-in for AndroidX's ContextCompat: hands on to Context.getColor.
package b.h.e;

public class b_2 {
    public static int d(android.content.Context context, int id) { return context.getColor(id); }
}
