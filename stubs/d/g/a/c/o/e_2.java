// Stand-in for Google Play services' OnSuccessListener.
package d.g.a.c.o;

public interface e_2<T> {
    void b(T result);
}
