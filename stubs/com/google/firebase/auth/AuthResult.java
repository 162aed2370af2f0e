// Stand-in for Firebase Auth's AuthResult: what a sign-in produced (the app reads nothing from it).
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {
    }
}
