package app.listeners;

public final class FailureLogger implements c.c.b.a.m.d_2 {
    public static final FailureLogger INSTANCE = new FailureLogger();

    @Override
    public final void b(Exception e) {
        // Failures are ignored
    }
}
