package app.registry;

/** The kind of component the ComponentRegistry holds providers for; it is the key of every entry. */
public interface RegisteredComponent {
}
