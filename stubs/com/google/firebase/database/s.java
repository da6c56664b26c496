// Stand-in for Firebase Realtime Database's ValueEventListener.
package com.google.firebase.database;

public interface s {
    void a(c_2 error);

    void b(b_2 snapshot);
}
