package app.tasks;

/**
 * A small stand-in for an analytics SDK's feature flags, under the names the project's code
 * calls.
 */
public enum FeatureFlag {
    DMA_CONSENT_SERVICE,
    TRIGGER_URI_STORAGE
}
