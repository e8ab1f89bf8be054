package e.b.b.d.e.n;

// Stand-in for Google Play services' Preconditions: j is checkNotNull.
public class p {
    public static <T> T j(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
