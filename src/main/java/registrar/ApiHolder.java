package registrar;

import messages.MessageCodec;

// Holds what the proxy APIs share; codec() encodes their messages.
public interface ApiHolder {
    MessageCodec codec();
}
