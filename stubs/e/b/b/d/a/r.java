package e.b.b.d.a;

// Stand-in for the AdMob SDK's VideoController; r.a are its lifecycle callbacks (a: video ended).
public class r {
    public a callbacks;

    public void setVideoLifecycleCallbacks(a callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a {
        public void a() {
        }
    }
}
