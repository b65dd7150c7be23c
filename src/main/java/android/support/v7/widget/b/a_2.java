package android.support.v7.widget.b;

import android.support.v7.h.z;
import android.support.v7.widget.eo;

// Forwards each list change callback to the wrapped eo.
public abstract class a_2<T> extends z<T> {
    /**
     * Set once in the constructor and never reassigned; if it is null, every callback below throws
     * NullPointerException.
     */
    final eo a;

    public a_2(eo target) {
        this.a = target;
    }

    /**
     * The pairing is crossed: a goes to c, b to d, c to b and d to a. Only the three-argument a
     * keeps its name.
     */
    @Override // android.support.v7.h.z
    public void a(int first, int second) {
        this.a.c(first, second);
    }

    @Override // android.support.v7.h.z
    public void b(int first, int second) {
        this.a.d(first, second);
    }

    @Override // android.support.v7.h.z
    public void c(int first, int second) {
        this.a.b(first, second);
    }

    @Override // android.support.v7.h.z
    public void d(int first, int second) {
        this.a.a(first, second);
    }

    @Override // android.support.v7.h.z
    public void a(int first, int second, Object extra) {
        this.a.a(first, second, extra);
    }
}
