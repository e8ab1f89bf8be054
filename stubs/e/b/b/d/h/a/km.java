package e.b.b.d.h.a;

import e.b.b.d.a.d_2;

// Stand-in for the AdMob SDK's internal wrapper of an AdListener.
public class km {
    public d_2 a;

    public km(d_2 listener) {
        this.a = listener;
    }
}
