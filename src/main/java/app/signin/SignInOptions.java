/*
 * Immutable bundle of sign-in flags, account name, token and two Long times, read back through
 * plain getters. The constructor is private and the nested Builder declares nothing, so
 * DEFAULT_OPTIONS is the one instance created, with every flag false and every reference null.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public final class SignInOptions implements Api.ApiOptions {
    static {
        new Builder();
    }

    public final static SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, false, null, null);
    private final boolean cached;
    private final boolean enabled;
    private final boolean signedIn;
    private final boolean verified;
    private final String accountName;
    private final String token;
    private final Long expiryTime;
    private final Long issuedTime;

    /* Builder */
    public static final class Builder {
    }

    /**
     * Parameters come in a different order from the fields: enabled, signedIn, accountName,
     * verified, token, cached, issuedTime, expiryTime. Positional calls must follow this order,
     * and swapping the two Longs would silently swap the times.
     */
    private SignInOptions(boolean isEnabled, boolean isSignedIn, String accountName, boolean isVerified, String token, boolean isCached, Long issuedTime, Long expiryTime) {
        cached = isCached;
        enabled = isEnabled;
        this.accountName = accountName;
        signedIn = isSignedIn;
        verified = isVerified;
        this.token = token;
        this.expiryTime = expiryTime;
        this.issuedTime = issuedTime;
    }

    public Long getExpiryTime() {
        return expiryTime;
    }

    public String getToken() {
        return token;
    }

    public Long getIssuedTime() {
        return issuedTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isVerified() {
        return verified;
    }
}
