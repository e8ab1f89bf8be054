package e.b.e.y;

// Stand-in for Remote Config's activation: the fetched values become the ones a(key) returns.
public class c_2 implements e.b.b.d.m.a<Void, Boolean> {
    public final i_2 config;

    public c_2(i_2 config) {
        this.config = config;
    }

    @Override
    public e.b.b.d.m.i_2<Boolean> a(Void unused) {
        config.activated = config.f.e_3.values;
        return new e.b.b.d.m.i_2<Boolean>(true, null);
    }
}
