package c.e.b.d.a.h;

import java.util.concurrent.Executor;

/*
 * Stand-in for Google Play's in-app updates (the Play Store is not here), under the name the app
 * calls it by. A task that already holds its result.
 */
public class o<T> {
    public final T result;

    public o(T result) {
        this.result = result;
    }

    public o<T> b(Executor executor, final b_2 listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
        return this;
    }
}
