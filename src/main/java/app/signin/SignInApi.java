package app.signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    private static final String API_NAME = "SignIn.API";
    private static final String INTERNAL_API_NAME = "SignIn.INTERNAL_API";

    /**
     * Two separate key instances, one per API name registered below.
     */
    private static final o0.a_2.g_2<e1.a_2> clientKey = new o0.a_2.g_2<e1.a_2>();
    private static final o0.a_2.g_2<e1.a_2> internalClientKey = new o0.a_2.g_2<e1.a_2>();
    public static final o0.a_2.a_3<e1.a_2, SignInOptions> clientBuilder = new SignInClientBuilder();
    private static final o0.a_2.a_3<e1.a_2, Object> internalClientBuilder = new InternalClientBuilder();

    static {
        // These Scope objects and the registrations below are built at class load and not stored.
        new Scope("profile");
        new Scope("email");
        new o0.a_2<SignInOptions>(API_NAME, clientBuilder, clientKey);
        new o0.a_2<Object>(INTERNAL_API_NAME, internalClientBuilder, internalClientKey);
    }
}
