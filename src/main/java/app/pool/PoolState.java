package app.pool;

/**
 * The pool bookkeeping of a pooled instance.
 */
public abstract class PoolState {
    /**
     * inPool is true while the instance sits in its pool and false while it is in use.
     */
    public static final class Default extends PoolState {
        public volatile boolean inPool;
    }
}
