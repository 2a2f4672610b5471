package crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

// Gives a Cipher for a transformation, trying the preferred providers first.
public interface EngineFactory {
    Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
