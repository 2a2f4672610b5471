/*
 * Makes Cipher instances for a transformation name, both as a typed method and through the generic
 * AlgorithmProvider entry point.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

// Makes Cipher instances, from a given provider or from the default provider lookup.
public final class CipherWrapper implements AlgorithmProvider {

    public Cipher getInstance(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider means the default lookup, which uses the first installed provider that
        // supports the transformation.
        return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
    }

    @Override
    public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return getInstance(algorithm, provider);
    }
}
