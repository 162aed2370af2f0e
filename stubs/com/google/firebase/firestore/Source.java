// Stand-in for the Firestore client: where a read is served from (the in-memory store serves all of them).
package com.google.firebase.firestore;

public enum Source {
    DEFAULT, SERVER, CACHE
}
