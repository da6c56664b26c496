// Stand-in for Google Play services' Task: a result that its listeners hear of once set finishes it.
package d.g.a.c.o;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class h_2<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception failure;

    public boolean p() { return done && failure == null; }
    public T l() { return result; }
    public Exception k() { return failure; }
    public h_2<T> b(Activity activity, c_2<T> listener) { return whenDone(() -> listener.a(this)); }
    public h_2<T> g(e_2<? super T> listener) { return whenDone(() -> { if (p()) listener.b(result); }); }

    public h_2<T> set(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        done = true;
        waiting.forEach(Runnable::run);
        waiting.clear();
        return this;
    }

    private h_2<T> whenDone(Runnable listener) {
        if (done) listener.run();
        else waiting.add(listener);
        return this;
    }
}
