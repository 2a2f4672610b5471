package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Receives the values of a DataFlow (Kotlin sees emit as a suspend function).
public interface DataCollector {
    Object emit(Object value, Continuation<? super Unit> continuation);
}
