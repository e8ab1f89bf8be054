package e.b.e.y;

import java.util.concurrent.Callable;

// Stand-in for Remote Config's step that applies settings: stores the minimum fetch interval in
// the fetch handler's settings.
public class a implements Callable<Void> {
    public final i_2 config;
    public final n settings;

    public a(i_2 config, n settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }
}
