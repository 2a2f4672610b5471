package futures;

import async.AsyncResult;

// Turns the input future's value into a further future.
public interface AsyncFunction {
    AsyncResult apply(Object input) throws Exception;
}
