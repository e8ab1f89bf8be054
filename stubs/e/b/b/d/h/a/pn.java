package e.b.b.d.h.a;

// Stand-in for the AdMob SDK's client factory.
public class pn {
}
