/*
 * Keeps one process-wide DAO session: getInstance lazily creates the single holder, and getSession
 * returns null until setSession has been called.
 */
package app.db;

import n4.DaoSession;

public class DaoSessionHolder {
    private static volatile DaoSessionHolder instance;
    private DaoSession session;

    private DaoSessionHolder() {
    }

    public static DaoSessionHolder getInstance() {
        if (instance == null) {
            synchronized (DaoSessionHolder.class) {
                // This second check runs under the lock, so two threads that both saw null still
                // create only one holder.
                if (instance == null) {
                    instance = new DaoSessionHolder();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }

    public void setSession(DaoSession session) {
        this.session = session;
    }
}
