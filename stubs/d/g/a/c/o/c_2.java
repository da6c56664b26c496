// Stand-in for Google Play services' OnCompleteListener.
package d.g.a.c.o;

public interface c_2<T> {
    void a(h_2<T> task);
}
