package e.b.e.y;

// Stand-in for Remote Config's component: hands out the app's one config client.
public class o {
    public final i_2 config = new i_2();

    public i_2 c() {
        return config;
    }
}
