package e.b.b.d.h.a;

// Stand-in for the AdMob SDK's mediation adapter creator (no adapters here).
public class c20 {
}
