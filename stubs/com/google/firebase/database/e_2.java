// Stand-in for a Firebase Realtime Database reference; setValue is the backend's write.
package com.google.firebase.database;

public class e_2 {
    private final String path;

    e_2(String path) { this.path = path; }
    public e_2 H(String child) { return new e_2(path + "/" + child); }
    /**
     * Returns void; Firebase's setValue returns a Task for the write.
     */
    public void setValue(Object value) { h_2.c().set(path, value); }
    public void d(s listener) { h_2.c().listen(path, listener); }

    public com.google.android.gms.tasks.Task<Void> L() {
        h_2.c().set(path, null);
        return new com.google.android.gms.tasks.Task<Void>().set(null, null);
    }
}
