package e.b.e.y;

// Stand-in for Remote Config's step after a fetch: drops the fetched values from the task; they
// stay in the fetch handler for activation (c_2).
public class b implements e.b.b.d.m.a<Object, Void> {
    public static final b a_4 = new b();

    @Override
    public e.b.b.d.m.i_2<Void> a(Object fetched) {
        return new e.b.b.d.m.i_2<Void>(null, null);
    }
}
