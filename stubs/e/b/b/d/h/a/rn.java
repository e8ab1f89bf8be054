package e.b.b.d.h.a;

// Stand-in for the AdMob SDK's client registry: rn.f is the instance, b its client factory.
public class rn {
    public static final rn f = new rn();
    public final pn b = new pn();
}
