package store;

import flow.DataFlow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Stored preferences: a flow of their current value, and an atomic update (Kotlin sees
// updateData as a suspend function).
public interface PreferenceStore {
    DataFlow getData();

    Object updateData(Function2<Object, ? super Continuation<Object>, Object> transform, Continuation<Object> continuation);
}
