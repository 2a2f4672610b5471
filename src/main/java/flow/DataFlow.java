package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// A cold stream of values handed to a collector (Kotlin sees collect as a suspend function).
public interface DataFlow {
    Object collect(DataCollector collector, Continuation<? super Unit> continuation);
}
