package e.b.b.d.a;

// Stand-in for the AdMob SDK's LoadAdError (loads here never fail).
public class m {
}
