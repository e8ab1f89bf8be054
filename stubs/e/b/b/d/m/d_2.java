package e.b.b.d.m;

// Stand-in for Play services' OnCompleteListener.
public interface d_2<T> {
    void a(i_2<T> task);
}
