package app.provider;

// Source of a library version read from the app's Context (target SDK, min SDK, device type or
// installer); MultiDispatchHandler kind 17 reads it by the provider's kind.
public interface VersionProvider {
}
