package e.b.e.y;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import e.b.e.y.p.l;

// Stand-in for the Remote Config client: a(key) reads the values last activated (c_2) from what
// the fetch handler f fetched from the server file. Its work runs on the calling thread.
public class i_2 {
    public Executor b = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    public l f = new l(b);
    public JSONObject activated = new JSONObject();

    // "" for a key the activated values lack.
    public String a(String key) {
        return activated.optString(key);
    }
}
