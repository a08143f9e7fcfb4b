/*
 * Holds shared int arrays of attribute identifiers, which mix literal numbers with references to
 * two generated R classes, along with two static helpers that keep a list of Span ranges in step
 * after text is inserted or deleted. offsetRanges moves spans right for a list of insertion
 * positions. adjustRanges pulls spans left for a list of deleted [from, to] ranges and carries a
 * running total from one span to the next. The class is also a FeatureManager callback, which can
 * only raise the static FeatureState.enabled flag, and an InstanceFactory whose create returns a
 * new concurrent sorted map on each call. The class declares no instance fields, so the single
 * INSTANCE carries no state of its own.
 */
package app.constraint.attrs;

import com.applovin.sdk.R;
import com.facebook.internal.FeatureManager;

import db.Span;

import factory.InstanceFactory;

import features.FeatureState;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Both interface methods work without any fields, so the one INSTANCE can serve every caller of
 * either interface. The arrays and the two range helpers are static and need no instance.
 */
public final class ConstraintAttributes implements FeatureManager.Callback, InstanceFactory {

    /**
     * Like every array here, this one is final only in its reference: any element can still be
     * overwritten at run time, and because all callers share the same array, such a write would be
     * seen everywhere. An entry is addressed by its position, so adding or reordering entries
     * changes the index of every entry after it. This array has five entries: three literals, one
     * reference from the imported R class and one from the fully qualified R class.
     */
    public static final int[] ALPHA_LSTAR_ATTRS = {16843173, 16843551, 16844359, R.attr.alpha,
            com.smart.downloader.candy.R.attr.lStar};
    /**
     * Seven entries. The first six come from the imported R class and the last from the fully
     * qualified one.
     */
    public static final int[] FONT_PROVIDER_ATTRS = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, com.smart.downloader.candy.R.attr.fontProviderSystemFontFamily};
    /**
     * Ten entries: five literal numbers, then five references from the imported R class. Keeping
     * the literals first fixes the R entries at indexes 5 through 9.
     */
    public static final int[] FONT_ATTRS = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    /**
     * Twelve literal numbers and no R references, so its contents do not depend on either
     * generated R class.
     */
    public static final int[] VIEW_BASE_ATTRS = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Two literals. The first is also the first entry of ALPHA_LSTAR_ATTRS, at index 0 in both
     * arrays.
     */
    public static final int[] ALPHA_PAIR_ATTRS = {16843173, 16844052};
    /**
     * This is created during static initialization, in the middle of the array fields. The
     * implicit constructor reads no field, so it does not matter that the arrays declared after
     * this line are still unset at that moment.
     */
    public static final ConstraintAttributes INSTANCE = new ConstraintAttributes();
    /**
     * A single literal. The same number opens CONSTRAINT_LAYOUT_ATTRS,
     * CONSTRAINT_LAYOUT_OPTIMIZED_ATTRS, CONSTRAINT_LAYOUT_DERIVED_ATTRS and
     * CONSTRAINT_LAYOUT_SIZE_ATTRS, at index 0 in each.
     */
    public static final int[] ID_ATTR = {16842948};
    /**
     * Twenty-seven literal numbers in ascending order come first. After them come references from
     * the fully qualified R class only, ending with visibilityMode.
     * CONSTRAINT_LAYOUT_DERIVED_ATTRS repeats this list but adds two literals and
     * deriveConstraintsFrom and drops visibilityMode, so a shared entry usually sits at a
     * different index in the two arrays.
     */
    public static final int[] CONSTRAINT_LAYOUT_ATTRS = {16842948, 16842960, 16842972, 16842996, 16842997,
            16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840,
            com.smart.downloader.candy.R.attr.animate_relativeTo,
            com.smart.downloader.candy.R.attr.barrierAllowsGoneWidgets,
            com.smart.downloader.candy.R.attr.barrierDirection, com.smart.downloader.candy.R.attr.barrierMargin,
            com.smart.downloader.candy.R.attr.chainUseRtl, com.smart.downloader.candy.R.attr.constraint_referenced_ids,
            com.smart.downloader.candy.R.attr.constraint_referenced_tags, com.smart.downloader.candy.R.attr.drawPath,
            com.smart.downloader.candy.R.attr.flow_firstHorizontalBias,
            com.smart.downloader.candy.R.attr.flow_firstHorizontalStyle,
            com.smart.downloader.candy.R.attr.flow_firstVerticalBias,
            com.smart.downloader.candy.R.attr.flow_firstVerticalStyle,
            com.smart.downloader.candy.R.attr.flow_horizontalAlign,
            com.smart.downloader.candy.R.attr.flow_horizontalBias, com.smart.downloader.candy.R.attr.flow_horizontalGap,
            com.smart.downloader.candy.R.attr.flow_horizontalStyle,
            com.smart.downloader.candy.R.attr.flow_lastHorizontalBias,
            com.smart.downloader.candy.R.attr.flow_lastHorizontalStyle,
            com.smart.downloader.candy.R.attr.flow_lastVerticalBias,
            com.smart.downloader.candy.R.attr.flow_lastVerticalStyle,
            com.smart.downloader.candy.R.attr.flow_maxElementsWrap,
            com.smart.downloader.candy.R.attr.flow_verticalAlign, com.smart.downloader.candy.R.attr.flow_verticalBias,
            com.smart.downloader.candy.R.attr.flow_verticalGap, com.smart.downloader.candy.R.attr.flow_verticalStyle,
            com.smart.downloader.candy.R.attr.flow_wrapMode, com.smart.downloader.candy.R.attr.layout_constrainedHeight,
            com.smart.downloader.candy.R.attr.layout_constrainedWidth,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_toBaselineOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintCircle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleAngle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleRadius,
            com.smart.downloader.candy.R.attr.layout_constraintDimensionRatio,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_begin,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_end,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_default,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_max,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_min,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_bias,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_weight,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_creator,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_creator,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintTag,
            com.smart.downloader.candy.R.attr.layout_constraintTop_creator,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_bias,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_weight,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_default,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_max,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_min,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_percent,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteX,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteY,
            com.smart.downloader.candy.R.attr.layout_goneMarginBottom,
            com.smart.downloader.candy.R.attr.layout_goneMarginEnd,
            com.smart.downloader.candy.R.attr.layout_goneMarginLeft,
            com.smart.downloader.candy.R.attr.layout_goneMarginRight,
            com.smart.downloader.candy.R.attr.layout_goneMarginStart,
            com.smart.downloader.candy.R.attr.layout_goneMarginTop, com.smart.downloader.candy.R.attr.motionProgress,
            com.smart.downloader.candy.R.attr.motionStagger, com.smart.downloader.candy.R.attr.pathMotionArc,
            com.smart.downloader.candy.R.attr.pivotAnchor, com.smart.downloader.candy.R.attr.transitionEasing,
            com.smart.downloader.candy.R.attr.transitionPathRotate, com.smart.downloader.candy.R.attr.visibilityMode};
    /**
     * Fourteen literals, several of them absent from CONSTRAINT_LAYOUT_ATTRS, then R references.
     * Compared with that array, it adds constraintSet, layoutDescription and
     * layout_optimizationLevel. It leaves out animate_relativeTo, drawPath, motionProgress,
     * motionStagger, pathMotionArc, pivotAnchor, transitionEasing, transitionPathRotate and
     * visibilityMode.
     */
    public static final int[] CONSTRAINT_LAYOUT_OPTIMIZED_ATTRS = {16842948, 16842965, 16842966, 16842967,
            16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840,
            com.smart.downloader.candy.R.attr.barrierAllowsGoneWidgets,
            com.smart.downloader.candy.R.attr.barrierDirection, com.smart.downloader.candy.R.attr.barrierMargin,
            com.smart.downloader.candy.R.attr.chainUseRtl, com.smart.downloader.candy.R.attr.constraintSet,
            com.smart.downloader.candy.R.attr.constraint_referenced_ids,
            com.smart.downloader.candy.R.attr.constraint_referenced_tags,
            com.smart.downloader.candy.R.attr.flow_firstHorizontalBias,
            com.smart.downloader.candy.R.attr.flow_firstHorizontalStyle,
            com.smart.downloader.candy.R.attr.flow_firstVerticalBias,
            com.smart.downloader.candy.R.attr.flow_firstVerticalStyle,
            com.smart.downloader.candy.R.attr.flow_horizontalAlign,
            com.smart.downloader.candy.R.attr.flow_horizontalBias, com.smart.downloader.candy.R.attr.flow_horizontalGap,
            com.smart.downloader.candy.R.attr.flow_horizontalStyle,
            com.smart.downloader.candy.R.attr.flow_lastHorizontalBias,
            com.smart.downloader.candy.R.attr.flow_lastHorizontalStyle,
            com.smart.downloader.candy.R.attr.flow_lastVerticalBias,
            com.smart.downloader.candy.R.attr.flow_lastVerticalStyle,
            com.smart.downloader.candy.R.attr.flow_maxElementsWrap,
            com.smart.downloader.candy.R.attr.flow_verticalAlign, com.smart.downloader.candy.R.attr.flow_verticalBias,
            com.smart.downloader.candy.R.attr.flow_verticalGap, com.smart.downloader.candy.R.attr.flow_verticalStyle,
            com.smart.downloader.candy.R.attr.flow_wrapMode, com.smart.downloader.candy.R.attr.layoutDescription,
            com.smart.downloader.candy.R.attr.layout_constrainedHeight,
            com.smart.downloader.candy.R.attr.layout_constrainedWidth,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_toBaselineOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintCircle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleAngle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleRadius,
            com.smart.downloader.candy.R.attr.layout_constraintDimensionRatio,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_begin,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_end,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_default,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_max,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_min,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_bias,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_weight,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_creator,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_creator,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintTag,
            com.smart.downloader.candy.R.attr.layout_constraintTop_creator,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_bias,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_weight,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_default,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_max,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_min,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_percent,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteX,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteY,
            com.smart.downloader.candy.R.attr.layout_goneMarginBottom,
            com.smart.downloader.candy.R.attr.layout_goneMarginEnd,
            com.smart.downloader.candy.R.attr.layout_goneMarginLeft,
            com.smart.downloader.candy.R.attr.layout_goneMarginRight,
            com.smart.downloader.candy.R.attr.layout_goneMarginStart,
            com.smart.downloader.candy.R.attr.layout_goneMarginTop,
            com.smart.downloader.candy.R.attr.layout_optimizationLevel};
    /**
     * Two references from the fully qualified R class and no literals.
     */
    public static final int[] PLACEHOLDER_ATTRS
            =
            {
                    com.smart.downloader.candy.R.attr.content,
                    com.smart.downloader.candy.R.attr.placeholder_emptyVisibility
            };
    /**
     * Twenty-nine literals: the twenty-seven of CONSTRAINT_LAYOUT_ATTRS, plus 16843189 and
     * 16843190 placed after 16843072. Every later literal therefore sits two places further on
     * than its match in that array. Because deriveConstraintsFrom is also inserted, the R
     * references after constraint_referenced_tags sit three places further on.
     */
    public static final int[]
            CONSTRAINT_LAYOUT_DERIVED_ATTRS
            =
    {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, com.smart.downloader.candy.R.attr.animate_relativeTo,
            com.smart.downloader.candy.R.attr.barrierAllowsGoneWidgets,
            com.smart.downloader.candy.R.attr.barrierDirection, com.smart.downloader.candy.R.attr.barrierMargin,
            com.smart.downloader.candy.R.attr.chainUseRtl, com.smart.downloader.candy.R.attr.constraint_referenced_ids,
            com.smart.downloader.candy.R.attr.constraint_referenced_tags,
            com.smart.downloader.candy.R.attr.deriveConstraintsFrom, com.smart.downloader.candy.R.attr.drawPath,
            com.smart.downloader.candy.R.attr.flow_firstHorizontalBias,
            com.smart.downloader.candy.R.attr.flow_firstHorizontalStyle,
            com.smart.downloader.candy.R.attr.flow_firstVerticalBias,
            com.smart.downloader.candy.R.attr.flow_firstVerticalStyle,
            com.smart.downloader.candy.R.attr.flow_horizontalAlign,
            com.smart.downloader.candy.R.attr.flow_horizontalBias, com.smart.downloader.candy.R.attr.flow_horizontalGap,
            com.smart.downloader.candy.R.attr.flow_horizontalStyle,
            com.smart.downloader.candy.R.attr.flow_lastHorizontalBias,
            com.smart.downloader.candy.R.attr.flow_lastHorizontalStyle,
            com.smart.downloader.candy.R.attr.flow_lastVerticalBias,
            com.smart.downloader.candy.R.attr.flow_lastVerticalStyle,
            com.smart.downloader.candy.R.attr.flow_maxElementsWrap,
            com.smart.downloader.candy.R.attr.flow_verticalAlign, com.smart.downloader.candy.R.attr.flow_verticalBias,
            com.smart.downloader.candy.R.attr.flow_verticalGap, com.smart.downloader.candy.R.attr.flow_verticalStyle,
            com.smart.downloader.candy.R.attr.flow_wrapMode, com.smart.downloader.candy.R.attr.layout_constrainedHeight,
            com.smart.downloader.candy.R.attr.layout_constrainedWidth,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_toBaselineOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintCircle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleAngle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleRadius,
            com.smart.downloader.candy.R.attr.layout_constraintDimensionRatio,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_begin,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_end,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_default,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_max,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_min,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_bias,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_weight,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_creator,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_creator,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintTag,
            com.smart.downloader.candy.R.attr.layout_constraintTop_creator,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_bias,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_weight,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_default,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_max,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_min,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_percent,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteX,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteY,
            com.smart.downloader.candy.R.attr.layout_goneMarginBottom,
            com.smart.downloader.candy.R.attr.layout_goneMarginEnd,
            com.smart.downloader.candy.R.attr.layout_goneMarginLeft,
            com.smart.downloader.candy.R.attr.layout_goneMarginRight,
            com.smart.downloader.candy.R.attr.layout_goneMarginStart,
            com.smart.downloader.candy.R.attr.layout_goneMarginTop, com.smart.downloader.candy.R.attr.motionProgress,
            com.smart.downloader.candy.R.attr.motionStagger, com.smart.downloader.candy.R.attr.pathMotionArc,
            com.smart.downloader.candy.R.attr.pivotAnchor, com.smart.downloader.candy.R.attr.transitionEasing,
            com.smart.downloader.candy.R.attr.transitionPathRotate};
    /**
     * Nine references from the fully qualified R class: attributeName, followed by eight entries
     * whose names begin with custom.
     */
    public static final int[] CUSTOM_ATTRIBUTE_ATTRS
            =
            {
                    com.smart.downloader.candy.R.attr.attributeName,
                    com.smart.downloader.candy.R.attr.customBoolean,
                    com.smart.downloader.candy.R.attr.customColorDrawableValue,
                    com.smart.downloader.candy.R.attr.customColorValue,
                    com.smart.downloader.candy.R.attr.customDimension,
                    com.smart.downloader.candy.R.attr.customFloatValue,
                    com.smart.downloader.candy.R.attr.customIntegerValue,
                    com.smart.downloader.candy.R.attr.customPixelDimension,
                    com.smart.downloader.candy.R.attr.customStringValue
            };
    /**
     * Nine references from the fully qualified R class with no literals, so the length and order
     * come only from this list.
     */
    public static final int[] IMAGE_FILTER_ATTRS =
            {
                    com.smart.downloader.candy.R.attr.altSrc,
                    com.smart.downloader.candy.R.attr.brightness,
                    com.smart.downloader.candy.R.attr.contrast,
                    com.smart.downloader.candy.R.attr.crossfade,
                    com.smart.downloader.candy.R.attr.overlay,
                    com.smart.downloader.candy.R.attr.round,
                    com.smart.downloader.candy.R.attr.roundPercent,
                    com.smart.downloader.candy.R.attr.saturation,
                    com.smart.downloader.candy.R.attr.warmth
            };
    /**
     * Twelve literals: the ten consecutive values 16843551 through 16843560, then 16843770 and
     * 16843840, then six R references. KEY_WAVE_ATTRS and KEY_TIME_CYCLE_ATTRS leave 16843552 and
     * 16843553 out of that run.
     */
    public static final int[] KEY_CYCLE_ATTRS = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
            com.smart.downloader.candy.R.attr.curveFit,
            com.smart.downloader.candy.R.attr.framePosition, com.smart.downloader.candy.R.attr.motionProgress,
            com.smart.downloader.candy.R.attr.motionTarget, com.smart.downloader.candy.R.attr.transitionEasing,
            com.smart.downloader.candy.R.attr.transitionPathRotate};
    /**
     * Ten literals and ten R references. Its literals match KEY_TIME_CYCLE_ATTRS exactly, but its
     * R list ends with waveVariesBy and has no waveDecay.
     */
    public static final int[] KEY_WAVE_ATTRS = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, com.smart.downloader.candy.R.attr.curveFit,
            com.smart.downloader.candy.R.attr.framePosition, com.smart.downloader.candy.R.attr.motionProgress,
            com.smart.downloader.candy.R.attr.motionTarget, com.smart.downloader.candy.R.attr.transitionEasing,
            com.smart.downloader.candy.R.attr.transitionPathRotate, com.smart.downloader.candy.R.attr.waveOffset,
            com.smart.downloader.candy.R.attr.wavePeriod, com.smart.downloader.candy.R.attr.waveShape,
            com.smart.downloader.candy.R.attr.waveVariesBy};
    /**
     * Twelve references from the fully qualified R class, with no literals.
     */
    public static final int[] KEY_PERCENT_ATTRS = {
            com.smart.downloader.candy.R.attr.curveFit,
            com.smart.downloader.candy.R.attr.drawPath,
            com.smart.downloader.candy.R.attr.framePosition,
            com.smart.downloader.candy.R.attr.keyPositionType,
            com.smart.downloader.candy.R.attr.motionTarget,
            com.smart.downloader.candy.R.attr.pathMotionArc,
            com.smart.downloader.candy.R.attr.percentHeight,
            com.smart.downloader.candy.R.attr.percentWidth,
            com.smart.downloader.candy.R.attr.percentX,
            com.smart.downloader.candy.R.attr.percentY,
            com.smart.downloader.candy.R.attr.sizePercent,
            com.smart.downloader.candy.R.attr.transitionEasing
    };
    /**
     * Same ten literals as KEY_WAVE_ATTRS. Here waveDecay comes before waveOffset, so waveOffset,
     * wavePeriod and waveShape sit one index later than in that array.
     */
    public static final int[] KEY_TIME_CYCLE_ATTRS = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, com.smart.downloader.candy.R.attr.curveFit,
            com.smart.downloader.candy.R.attr.framePosition, com.smart.downloader.candy.R.attr.motionProgress,
            com.smart.downloader.candy.R.attr.motionTarget, com.smart.downloader.candy.R.attr.transitionEasing,
            com.smart.downloader.candy.R.attr.transitionPathRotate, com.smart.downloader.candy.R.attr.waveDecay,
            com.smart.downloader.candy.R.attr.waveOffset, com.smart.downloader.candy.R.attr.wavePeriod,
            com.smart.downloader.candy.R.attr.waveShape};
    /**
     * Ten references from the fully qualified R class and no literals. It shares framePosition and
     * motionTarget with the key arrays above.
     */
    public static final int[] ON_CROSS_ATTRS = {
            com.smart.downloader.candy.R.attr.framePosition,
            com.smart.downloader.candy.R.attr.motionTarget,
            com.smart.downloader.candy.R.attr.motion_postLayoutCollision,
            com.smart.downloader.candy.R.attr.motion_triggerOnCollision,
            com.smart.downloader.candy.R.attr.onCross,
            com.smart.downloader.candy.R.attr.onNegativeCross,
            com.smart.downloader.candy.R.attr.onPositiveCross,
            com.smart.downloader.candy.R.attr.triggerId,
            com.smart.downloader.candy.R.attr.triggerReceiver,
            com.smart.downloader.candy.R.attr.triggerSlack
    };
    /**
     * Nine literals, then R references. It has no flow_ entries and no layout_constraintTag, and
     * it ends with maxHeight, maxWidth, minHeight and minWidth, which no other constraint layout
     * array here contains.
     */
    public static final int[] CONSTRAINT_LAYOUT_SIZE_ATTRS = {16842948, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843701, 16843702, com.smart.downloader.candy.R.attr.barrierAllowsGoneWidgets,
            com.smart.downloader.candy.R.attr.barrierDirection, com.smart.downloader.candy.R.attr.barrierMargin,
            com.smart.downloader.candy.R.attr.chainUseRtl, com.smart.downloader.candy.R.attr.constraint_referenced_ids,
            com.smart.downloader.candy.R.attr.constraint_referenced_tags,
            com.smart.downloader.candy.R.attr.layout_constrainedHeight,
            com.smart.downloader.candy.R.attr.layout_constrainedWidth,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBaseline_toBaselineOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_creator,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintBottom_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintCircle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleAngle,
            com.smart.downloader.candy.R.attr.layout_constraintCircleRadius,
            com.smart.downloader.candy.R.attr.layout_constraintDimensionRatio,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintEnd_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_begin,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_end,
            com.smart.downloader.candy.R.attr.layout_constraintGuide_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_default,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_max,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_min,
            com.smart.downloader.candy.R.attr.layout_constraintHeight_percent,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_bias,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintHorizontal_weight,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_creator,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintLeft_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_creator,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toLeftOf,
            com.smart.downloader.candy.R.attr.layout_constraintRight_toRightOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toEndOf,
            com.smart.downloader.candy.R.attr.layout_constraintStart_toStartOf,
            com.smart.downloader.candy.R.attr.layout_constraintTop_creator,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toBottomOf,
            com.smart.downloader.candy.R.attr.layout_constraintTop_toTopOf,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_bias,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_chainStyle,
            com.smart.downloader.candy.R.attr.layout_constraintVertical_weight,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_default,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_max,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_min,
            com.smart.downloader.candy.R.attr.layout_constraintWidth_percent,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteX,
            com.smart.downloader.candy.R.attr.layout_editor_absoluteY,
            com.smart.downloader.candy.R.attr.layout_goneMarginBottom,
            com.smart.downloader.candy.R.attr.layout_goneMarginEnd,
            com.smart.downloader.candy.R.attr.layout_goneMarginLeft,
            com.smart.downloader.candy.R.attr.layout_goneMarginRight,
            com.smart.downloader.candy.R.attr.layout_goneMarginStart,
            com.smart.downloader.candy.R.attr.layout_goneMarginTop, com.smart.downloader.candy.R.attr.maxHeight,
            com.smart.downloader.candy.R.attr.maxWidth, com.smart.downloader.candy.R.attr.minHeight,
            com.smart.downloader.candy.R.attr.minWidth};
    /**
     * Six references, each a mock_ entry from the fully qualified R class.
     */
    public static final int[] MOCK_VIEW_ATTRS = {
            com.smart.downloader.candy.R.attr.mock_diagonalsColor,
            com.smart.downloader.candy.R.attr.mock_label,
            com.smart.downloader.candy.R.attr.mock_labelBackgroundColor,
            com.smart.downloader.candy.R.attr.mock_labelColor,
            com.smart.downloader.candy.R.attr.mock_showDiagonals,
            com.smart.downloader.candy.R.attr.mock_showLabel
    };
    /**
     * Six references and no literals. Five of them also appear in CONSTRAINT_LAYOUT_ATTRS, and
     * motionPathRotate is the one that does not.
     */
    public static final int[] MOTION_HELPER_ATTRS = {
            com.smart.downloader.candy.R.attr.animate_relativeTo,
            com.smart.downloader.candy.R.attr.drawPath,
            com.smart.downloader.candy.R.attr.motionPathRotate,
            com.smart.downloader.candy.R.attr.motionStagger,
            com.smart.downloader.candy.R.attr.pathMotionArc,
            com.smart.downloader.candy.R.attr.transitionEasing
    };
    /**
     * Two references, with onHide at index 0 and onShow at index 1.
     */
    public static final int[] ON_VISIBILITY_ATTRS =
            {
                    com.smart.downloader.candy.R.attr.onHide,
                    com.smart.downloader.candy.R.attr.onShow
            };
    /**
     * Six references. layoutDescription and motionProgress also appear in the larger constraint
     * layout arrays.
     */
    public static final int[] MOTION_LAYOUT_ATTRS =
            {
                    com.smart.downloader.candy.R.attr.applyMotionScene,
                    com.smart.downloader.candy.R.attr.currentState,
                    com.smart.downloader.candy.R.attr.layoutDescription,
                    com.smart.downloader.candy.R.attr.motionDebug,
                    com.smart.downloader.candy.R.attr.motionProgress,
                    com.smart.downloader.candy.R.attr.showPaths
            };
    /**
     * Two references. layoutDuringTransition also appears in TRANSITION_ATTRS, at a different
     * index.
     */
    public static final int[] STATE_TRANSITION_ATTRS
            =
            {
                    com.smart.downloader.candy.R.attr.defaultDuration,
                    com.smart.downloader.candy.R.attr.layoutDuringTransition
            };
    /**
     * Three references, each a telltales_ entry.
     */
    public static final int[] TELLTALES_ATTRS = {
            com.smart.downloader.candy.R.attr.telltales_tailColor,
            com.smart.downloader.candy.R.attr.telltales_tailScale,
            com.smart.downloader.candy.R.attr.telltales_velocityMode
    };
    /**
     * Two references, clickAction then targetId.
     */
    public static final int[] ON_CLICK_ATTRS =
            {
                    com.smart.downloader.candy.R.attr.clickAction,
                    com.smart.downloader.candy.R.attr.targetId
            };
    /**
     * Twelve references and no literals.
     */
    public static final int[] ON_SWIPE_ATTRS = {
            com.smart.downloader.candy.R.attr.dragDirection,
            com.smart.downloader.candy.R.attr.dragScale,
            com.smart.downloader.candy.R.attr.dragThreshold,
            com.smart.downloader.candy.R.attr.limitBoundsTo,
            com.smart.downloader.candy.R.attr.maxAcceleration,
            com.smart.downloader.candy.R.attr.maxVelocity,
            com.smart.downloader.candy.R.attr.moveWhenScrollAtTop,
            com.smart.downloader.candy.R.attr.nestedScrollFlags,
            com.smart.downloader.candy.R.attr.onTouchUp,
            com.smart.downloader.candy.R.attr.touchAnchorId,
            com.smart.downloader.candy.R.attr.touchAnchorSide,
            com.smart.downloader.candy.R.attr.touchRegionId
    };
    /**
     * Two literals that also occur in CONSTRAINT_LAYOUT_ATTRS, followed by three references.
     * motionProgress and visibilityMode also appear in that array.
     */
    public static final int[] CONSTRAINT_OVERRIDE_ATTRS =
            {
                    16842972,
                    16843551,
                    com.smart.downloader.candy.R.attr.layout_constraintTag,
                    com.smart.downloader.candy.R.attr.motionProgress,
                    com.smart.downloader.candy.R.attr.visibilityMode
            };
    /**
     * The literal 16842960 also opens TRANSITION_ATTRS and is the second entry of
     * CONSTRAINT_LAYOUT_ATTRS and CONSTRAINT_LAYOUT_DERIVED_ATTRS.
     */
    public static final int[] CONSTRAINTS_ATTRS =
            {
                    16842960,
                    com.smart.downloader.candy.R.attr.constraints
            };
    /**
     * A single reference, so its only valid index is 0.
     */
    public static final int[] DEFAULT_STATE_ATTRS =
            {
                    com.smart.downloader.candy.R.attr.defaultState
            };
    /**
     * Eleven literals and no R references: 16843552 through 16843560, then 16843770 and 16843840.
     * All of them appear in KEY_CYCLE_ATTRS in the same order.
     */
    public static final int[] MARGIN_ATTRS = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840};
    /**
     * One literal, then ten references. pathMotionArc and layoutDuringTransition are shared with
     * other arrays here.
     */
    public static final int[] TRANSITION_ATTRS =
            {
                    16842960,
                    com.smart.downloader.candy.R.attr.autoTransition,
                    com.smart.downloader.candy.R.attr.constraintSetEnd,
                    com.smart.downloader.candy.R.attr.constraintSetStart,
                    com.smart.downloader.candy.R.attr.duration,
                    com.smart.downloader.candy.R.attr.layoutDuringTransition,
                    com.smart.downloader.candy.R.attr.motionInterpolator,
                    com.smart.downloader.candy.R.attr.pathMotionArc,
                    com.smart.downloader.candy.R.attr.staggered,
                    com.smart.downloader.candy.R.attr.transitionDisable,
                    com.smart.downloader.candy.R.attr.transitionFlags
            };
    /**
     * Five references. constraints also appears in CONSTRAINTS_ATTRS, where it sits at index 1
     * instead of 0.
     */
    public static final int[] CONSTRAINT_REGION_ATTRS =
            {
                    com.smart.downloader.candy.R.attr.constraints,
                    com.smart.downloader.candy.R.attr.region_heightLessThan,
                    com.smart.downloader.candy.R.attr.region_heightMoreThan,
                    com.smart.downloader.candy.R.attr.region_widthLessThan,
                    com.smart.downloader.candy.R.attr.region_widthMoreThan
            };

    // Moves each span right by the number of insertion positions at or before its start.
    public static void offsetRanges(List spans, List insertions) {
        // Only spans is checked for null. A null insertions list throws NullPointerException as
        // soon as one span is processed, while an empty list leaves every span unchanged.
        if(spans == null)
            return;
        // Spans are changed in place through their start and end fields; the list itself is never
        // added to or reordered. Each element must be a Span, or the cast throws
        // ClassCastException.
        Iterator it = spans.iterator();
        for(; it.hasNext();)
        {
            Span span = (Span)it.next();
            // start is read once before the scan, so every insertion is compared with the span's
            // original start rather than with a value that moves during the scan.
            int start = span.start;
            // shift is reset for every span because the insertion list is scanned again from its
            // first entry each time.
            int shift = 0;
            // A new iterator for each span means nothing carries over between spans, and the work
            // grows as spans times insertions in the worst case.
            Iterator iterator = insertions.iterator();
            do {
                if(!iterator.hasNext())
                    break;
                // Each element must be an Integer. A null element throws NullPointerException when
                // it is unboxed.
                int position = ((Integer)iterator.next()).intValue();
                // Subtracting the count so far lowers each later position by one for every
                // insertion already counted. Example: start 5 and positions 2, 4, 9. 2 - 0 = 2 <=
                // 5 gives shift 1; 4 - 1 = 3 <= 5 gives 2; 9 - 2 = 7 > 5 ends the scan. The scan
                // stops at the first failing position, so every qualifying position is counted
                // only if the list is in ascending order.
                if(position - shift <= start)
                    shift++;
                else
                    break;
            } while(true);
            // Both ends move by the same shift, so the length end - start is kept. Continuing the
            // example, a span [5,8] becomes [7,10].
            span.start += shift;
            span.end += shift;
        }

    }

    // Moves each span left by the lengths of the deleted [from, to] ranges that end before it, and
    // its end also by those that end inside it; its start moves only by the text cut before it.
    public static void adjustRanges(List spans, List deletions) {
        // deletions must not be null, because isEmpty is called on it whenever spans is non-null.
        // An empty list returns before any span is touched.
        if(spans == null || deletions.isEmpty())
            return;
        // count is read once, and the loop reads entries with get, so the deletions list must not
        // change size while this runs.
        int count = deletions.size();
        Iterator it = spans.iterator();
        // removedBefore is never reset, so the length of a deletion found before one span stays in
        // the total for every later span. With spans in ascending order, a deletion before one
        // span is also before each span after it.
        int removedBefore = 0;
        // index is shared across spans so that deletions already added to removedBefore are
        // skipped, and not counted again, for the spans that follow.
        int index = 0;
        for(; it.hasNext();) {
            Span span = (Span)it.next();
            // nextIndex starts at index and gains one for each deletion found before this span,
            // and it becomes the resume point for the next span. It lands just past those
            // deletions only when they are the first entries of the remaining list.
            int nextIndex = index;
            // removedInside and cutBeforeStart are reset for each span. A deletion inside one span
            // may also touch the next span, and it is scanned again from nextIndex.
            int removedInside = 0;
            int cutBeforeStart = 0;
            for(; index < count; index++) {
                // Each entry must be an int array of at least two elements, from then to. A
                // shorter array throws ArrayIndexOutOfBoundsException.
                int range[] = (int[])deletions.get(index);
                int from = range[0];
                int to = range[1];
                // A range with to equal to from has length 0 and moves nothing. A range with to
                // below from gives a negative length, which the subtractions below turn into a
                // move to the right.
                int length = to - from;
                // The test is strict, so a deletion ending exactly at span.start is not counted as
                // before and falls through to the inside test. A deletion with to >= span.end is
                // ignored for this span. A range that ends inside the span moves its end by the full
                // length and its start by the part that lies before the start.
                if(to < span.start) {
                    // Because removedBefore is never reset, this length is also taken off every
                    // later span.
                    removedBefore += length;
                    nextIndex++;
                } else
                if(to < span.end) {
                    // Example: span [5,12] and deletion {3,7}. 7 is not below 5 but is below 12,
                    // so removedInside becomes 4 and cutBeforeStart becomes 5 - 3 = 2, giving
                    // [3,8].
                    removedInside += length;
                    // Math.max keeps the start cut at zero when the deletion begins at or after
                    // the span's start. For span [5,12] and {6,9}, only the end moves, by 3,
                    // giving [5,9].
                    cutBeforeStart += Math.max(0, span.start - from);
                }
            }

            // A deletion before a span shifts both ends. Example: deletions {0,2} and {10,13},
            // spans [5,8] then [15,20]. For the first span, {0,2} ends before 5, giving shift 2
            // and [3,6]. The second span resumes at index 1, where {10,13} ends before 15, so
            // removedBefore becomes 5 and the span becomes [10,15].
            int shift = removedInside + removedBefore;
            // The start never subtracts removedInside, only the text cut before it. So a deletion
            // lying wholly within the span shortens the span from its end.
            span.start -= removedBefore + cutBeforeStart;
            // A deletion whose to is at or past span.end adds to neither total, so it moves
            // nothing. For example, {3,20} against [5,12] leaves the span as [5,12].
            span.end -= shift;
            // Resuming at nextIndex rather than at count means deletions that were inside or after
            // this span are checked again against the next span.
            index = nextIndex;
        }

    }

    /**
     * Only a true argument writes the flag. false leaves FeatureState.enabled as it was, so once
     * any call sets it, this method never clears it.
     */
    @Override
    public void onCompleted(boolean enabled) {
        if(enabled)
            FeatureState.enabled = true;
    }

    /**
     * Each call returns a new, empty map, so no two callers ever share one through this factory.
     */
    @Override
    public Object create() {
        // The no-argument constructor orders keys by their natural ordering, so keys must be
        // mutually Comparable. The map throws NullPointerException for null keys or values, and
        // several threads may read and write it without outside locking.
        return new ConcurrentSkipListMap<>();
    }
}
