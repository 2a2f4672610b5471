/*
 * Creates a Binding from a name, an encoder and a wrapped coroutine context built on the IO
 * scheduler. One flag bit chooses whether the encoder is the shared default or the given codec
 * instance.
 */
package app.codec2;

import app.codec.BaseCodec;
import functions.Encoder;
import binding.Binding;
import binding.Defaults;
import scheduling.IoScheduler;
import context.Context;
import context.ContextElement;
import context.ContextKey;
import context.EmptyContext;
import context.JoinedContext;
import runtime.Checks;
import coroutines.ElementImpl;
import coroutines.Wrapper;
import scopes.Wrapped;

public abstract class MessageCodecs {
    public static Binding createCodec(String type, BaseCodec instance, int flags) {
        Encoder encoder;
        // Bit 4 of flags selects Defaults.ENCODER and ignores instance. For example, flags 5 picks
        // the default, while flags 3 uses instance.
        if ((flags & 4) != 0) {
            encoder = Defaults.ENCODER;
        } else {
            encoder = instance;
        }
        Context context = IoScheduler.INSTANCE;
        ElementImpl element = new ElementImpl();
        Context empty = EmptyContext.INSTANCE;
        // join the IO context with the new element, keeping the ContextKey element last
        if (element != empty) {
            // Removes any element already in the IO context under the same key, so the new element
            // replaces it rather than appearing twice.
            Context rest = context.minusKey(element.getKey());
            if (rest == empty) {
                context = element;
            } else {
                ContextKey key = ContextKey.INSTANCE;
                // When the context holds a ContextKey element, it is taken out and added back at
                // the end, after the new element.
                ContextElement keyed = (ContextElement) rest.get(key);
                if (keyed == null) {
                    context = new JoinedContext(rest, element);
                } else {
                    Context left = rest.minusKey(key);
                    if (left == empty) {
                        context = new JoinedContext(element, keyed);
                    } else {
                        context = new JoinedContext(new JoinedContext(left, element), keyed);
                    }
                }
            }
        }
        Wrapped createFlutter = Wrapper.wrap(context);
        // The name is checked only after the context is built, but a null type still fails here
        // before any Binding is created.
        Checks.checkNotNull(type, "name");
        return new Binding(type, encoder, createFlutter);
    }
}
