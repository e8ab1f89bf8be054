package e.b.e.y;

import e.b.e.y.p.l;

// Stand-in for Remote Config's settings: the minimum fetch interval in seconds.
public class n {
    public final long a;

    // The second argument is the shrunk build's constructor marker, always null.
    public n(b builder, Object marker) {
        a = builder.a;
    }

    public static class b {
        public long a = l.i;
    }
}
