package features;

/**
 * Whether the feature checked through ConstraintAttributes.onCompleted is on.
 */
public final class FeatureState {
    public static boolean enabled;
}
