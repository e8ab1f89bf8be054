package e.b.b.d.m;

// Stand-in for Play services' task continuations: turns an input into the next task; an exception
// fails that task.
public interface a<I, R> {
    i_2<R> a(I input) throws Exception;
}
