// Stand-in for Tencent Cloud AAI's LocalCredentialProvider: holds the secret key; the stand-in client signs nothing.
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    public LocalCredentialProvider(String secretKey) { }
}
