/*
 * Builds the sign-in Api descriptors at class load, pairing each name with its own builder and
 * ClientKey: SignInOptions go through SignInClientBuilder, and NoOptions through
 * InternalClientBuilder.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    private static final String API_NAME = "SignIn.API";
    private static final String INTERNAL_API_NAME = "SignIn.INTERNAL_API";

    private static final Api.ClientKey<SignInClientImpl> clientKey = new Api.ClientKey<SignInClientImpl>();
    private static final Api.ClientKey<SignInClientImpl> internalClientKey = new Api.ClientKey<SignInClientImpl>();
    public static final Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> clientBuilder = new SignInClientBuilder();
    private static final Api.AbstractClientBuilder<SignInClientImpl, Api.ApiOptions.NoOptions> internalClientBuilder = new InternalClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
        // Static initializers run in textual order, so the key and builder fields above are
        // already set here; moving this block above them would pass nulls.
        new Api<SignInOptions>(API_NAME, clientBuilder, clientKey);
        new Api<Api.ApiOptions.NoOptions>(INTERNAL_API_NAME, internalClientBuilder, internalClientKey);
    }
}
