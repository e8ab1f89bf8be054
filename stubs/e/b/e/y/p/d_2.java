package e.b.e.y.p;

import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import e.b.b.d.m.a;
import e.b.b.d.m.i_2;

// Stand-in for Remote Config's fetch: the server is a JSON file on this machine (an object of key
// to string value) named by the system property remoteconfig.file. Reading it is cheap, so every
// fetch reads it and the minimum interval is not used. No file named, or one that cannot be read
// or parsed, fails the task.
public class d_2 implements a<i_2<JSONObject>, JSONObject> {
    public final l handler;

    public d_2(l handler, long minimumFetchInterval) {
        this.handler = handler;
    }

    @Override
    public i_2<JSONObject> a(i_2<JSONObject> lastFetched) throws Exception {
        String path = System.getProperty("remoteconfig.file");
        if (path == null) {
            throw new FileNotFoundException("no config file: pass -Dremoteconfig.file=<path>");
        }
        handler.e_3.values = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        return new i_2<JSONObject>(handler.e_3.values, null);
    }
}
