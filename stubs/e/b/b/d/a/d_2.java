package e.b.b.d.a;

// Stand-in for the AdMob SDK's AdListener: b closed, c(m) failed to load, e loaded, g opened,
// J clicked. Callers override what they need.
public abstract class d_2 {
    public void b() {
    }

    public void c(m loadAdError) {
    }

    public void e() {
    }

    public void g() {
    }

    public void J() {
    }
}
