package app.setup;

/** Base of {@link SetupConstants}; it holds nothing of its own. */
public abstract class SetupBase {
}
