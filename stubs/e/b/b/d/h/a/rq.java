package e.b.b.d.h.a;

// Stand-in for the AdMob SDK's empty ad loader builder that a failed build falls back to.
public class rq {
}
