package e.b.b.d.h.a;

// Stand-in for the AdMob SDK's ad request factory (rm.a is the instance).
public class rm {
    public static final rm a = new rm();
}
