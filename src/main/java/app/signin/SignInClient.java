package app.signin;

public interface SignInClient extends o0.a_2.f_2 {
    void connect();

    /**
     * Receives the callbacks object passed on to the client.
     */
    void setSignInCallbacks(e1.c_2 callbacks);
}
