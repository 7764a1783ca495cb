package app.image;

import c.d.a.n.m_2;
import c.d.a.n.n_2;
import c.d.a.n.u.k_2;
import c.d.a.n.w.c.l_2;

/**
 * Request options whose chained calls return this type.
 */
public final class ImageOptions extends c.d.a.r.e implements Cloneable {
    /**
     * Each override only delegates and casts, so chained calls keep ImageOptions as the static
     * type. A superclass result of another type would throw ClassCastException here.
     */
    @Override
    public c.d.a.r.a a(c.d.a.r.a other) {
        return (ImageOptions) super.a(other);
    }

    @Override
    public c.d.a.r.a b() {
        return (ImageOptions) super.b();
    }

    @Override
    public c.d.a.r.a c_5() {
        return (ImageOptions) super.c_5();
    }

    /**
     * clone goes through c_5 rather than Object.clone, so it returns whatever c_5 returns.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (ImageOptions) super.c_5();
    }

    @Override
    public c.d.a.r.a d(Class type) {
        return (ImageOptions) super.d(type);
    }

    @Override
    public c.d.a.r.a e(k_2 strategy) {
        return (ImageOptions) super.e(strategy);
    }

    @Override
    public c.d.a.r.a f(l_2 strategy) {
        return (ImageOptions) super.f(strategy);
    }

    /**
     * Unlike the other overrides, this sets t_2 directly and returns this instance without calling
     * the superclass.
     */
    @Override
    public c.d.a.r.a h() {
        t_2 = true;
        return this;
    }

    @Override
    public c.d.a.r.a i() {
        return (ImageOptions) super.i();
    }

    @Override
    public c.d.a.r.a j() {
        return (ImageOptions) super.j();
    }

    @Override
    public c.d.a.r.a k() {
        return (ImageOptions) super.k();
    }

    @Override
    public c.d.a.r.a m(int width, int height) {
        return (ImageOptions) super.m(width, height);
    }

    @Override
    public c.d.a.r.a n(c.d.a.f value) {
        return (ImageOptions) super.n(value);
    }

    @Override
    public c.d.a.r.a p(n_2 key, Object value) {
        return (ImageOptions) super.p(key, value);
    }

    @Override
    public c.d.a.r.a q(m_2 value) {
        return (ImageOptions) super.q(value);
    }

    @Override
    public c.d.a.r.a r(boolean flag) {
        return (ImageOptions) super.r(flag);
    }

    @Override
    public c.d.a.r.a u(boolean flag) {
        return (ImageOptions) super.u(flag);
    }

    /**
     * Typed entry to super.a for generic options. ImageRequestManager.o uses it to wrap options of
     * another type.
     */
    public ImageOptions applyOptions(c.d.a.r.a<?> options) {
        return (ImageOptions) super.a(options);
    }
}
