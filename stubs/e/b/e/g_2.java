package e.b.e;

import e.b.e.y.o;

// Stand-in for FirebaseApp: the one app object; its components (d) hold the remote config client.
// It keeps its state in memory, so it needs no Context.
public class g_2 {
    public static final g_2 app = new g_2();
    public final Components d = new Components();

    public static g_2 b() {
        return app;
    }

    // Checks that the app was not deleted; this one never is.
    public void a() {
    }

    public static class Components {
        public final o remoteConfig = new o();

        // The remote config component is the only one here.
        public <T> T a(Class<T> type) {
            return type.cast(remoteConfig);
        }
    }
}
