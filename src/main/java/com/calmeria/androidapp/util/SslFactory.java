/*
 * Builds a TLS socket factory whose trust store holds only the certificates read from the given
 * streams, optionally with client key managers and a random source.
 */
package com.calmeria.androidapp.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslFactory {

    /**
     * 只信任给定证书（PEM，一个流中可有多个）的 SSLSocketFactory
     * （客户端证书 keyManagers、随机数源 random 可为 null）
     */
    public static SSLSocketFactory getSslSocketFactory(InputStream[] certificates, KeyManager[] keyManagers, SecureRandom random) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so the system's default CAs are not
            // added to it.
            keyStore.load(null, null);
            int index = 0;
            for (InputStream certificate : certificates) {
                for (Certificate cert : certificateFactory.generateCertificates(certificate)) {
                    // Aliases are a running count across all streams ("0", "1", ...), so
                    // certificates from different streams never overwrite each other.
                    keyStore.setCertificateEntry(Integer.toString(index++), cert);
                }
                // Each stream is closed once its certificates are read.
                certificate.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, trustManagerFactory.getTrustManagers(), random);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, from a bad certificate to a missing algorithm, comes out as an
            // unchecked RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    }
}
