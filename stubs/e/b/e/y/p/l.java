package e.b.e.y.p;

import android.os.Bundle;

import org.json.JSONObject;

import java.util.concurrent.Executor;

import e.b.b.d.m.i_2;

// Stand-in for Remote Config's fetch handler: its settings (g.a) and the values last fetched
// (e_3); d_2 does the fetch.
public class l {
    // Default minimum fetch interval: 12 hours, in seconds.
    public static final long i = 43200;
    public Executor c;
    public Settings g = new Settings();
    public Fetched e_3 = new Fetched();

    public l(Executor executor) {
        c = executor;
    }

    public static class Settings {
        public Bundle a = new Bundle();
    }

    public static class Fetched {
        public JSONObject values;

        public i_2<JSONObject> b() {
            return new i_2<JSONObject>(values, null);
        }
    }
}
