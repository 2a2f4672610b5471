package plugin;

// The Firebase messaging plug-in: its method-channel jobs (auto-init, token, ...) run as tasks with it as owner.
public final class MessagingPlugin {
}
