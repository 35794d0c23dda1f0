/*
 * Turns template actions into new editor states and builds the generated material placements.
 * applyAction sends TEMPLATE to reroll, which raises the seed offset, draws a stitch count and
 * calls regenerate with RANDOM. It sends FABRIC_BACKGROUND to rebuildBackground, which switches
 * the template and puts manual materials ahead of freshly generated ones. buildElements chooses an
 * asset pool and derives density, size and seeds. It then places elements by seeded rejection
 * sampling with a grid fallback, or on a jittered grid, and finally flags those inside the crop
 * rect. Each random source is seeded from the seed field, the state's templateSeedOffset and fixed
 * salts, so the same state and pools give the same layout.
 */
package app.knit2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.math.MathKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import util.StateUtils;
import app.knit.IconSpec;
import app.knit.KnitMaterialRepository;
import app.knit.KnitPlacedMaterial;
import app.knit.Ownership;
import app.knit.ScatterType;
import app.knit3.KnitRandomLayoutConfig;
import app.knit3.KnitTemplateGenerateRequest;
import app.knit3.KnitTemplateSpec;
import app.knit3.KnitTemplates;

public final class TemplateGenerator {

    /**
     * FABRIC_BACKGROUND picks one of these by a seeded index, so reordering the list changes which
     * theme a given seed produces.
     */
    public static final List<MaterialCategory> themeCategories = CollectionsKt.listOf(
            MaterialCategory.OCEAN,
            MaterialCategory.FOOD,
            MaterialCategory.STAR,
            MaterialCategory.EMBROIDERY,
            MaterialCategory.ANIMAL,
            MaterialCategory.FABRIC_BUTTON,
            MaterialCategory.PATCHWORK,
            MaterialCategory.REAL_BUTTON,
            MaterialCategory.NOTE
    );
    /**
     * Added into every random seed below; each seed shifts every generated layout.
     */
    public long seed;

    /**
     * The first copy sets the TEMPLATE panel, the FABRIC_BACKGROUND layout mode and the
     * FABRIC_BACKGROUND template. The stitch count and seed offset are left as they were.
     */
    public final KnitEditorState rebuildBackground(KnitEditorState state) {
        KnitEditorState withTemplate = KnitEditorState.copy(
                state,
                null,
                null,
                EditorPanel.TEMPLATE,
                null,
                LayoutMode.FABRIC_BACKGROUND,
                KnitTemplate.FABRIC_BACKGROUND,
                null,
                null,
                0L,
                0,
                0,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                null,
                0,
                0,
                0,
                false,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                -4149
        );
        // Built from withTemplate, not state, so buildElements sees the FABRIC_BACKGROUND template
        // and takes its themed pool and avoidance rect.
        ArrayList arrayList = this.mergeManualElements(withTemplate);
        // Only the materials list is replaced here, with manual materials followed by the
        // regenerated ones.
        return KnitEditorState.copy(
                withTemplate,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0L,
                0,
                0,
                arrayList,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                null,
                0,
                0,
                0,
                false,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                -2049
        );
    }

    /**
     * Each reroll advances the seed offset by one and derives a fresh stitch count from it, so
     * repeated rerolls walk through new layouts deterministically.
     */
    public final KnitEditorState reroll(KnitEditorState state) {
        long newSeedOffset = state.templateSeedOffset + 1;
        // nextInt(3, 9) excludes 9, so count is 3..8 and coerceIn(0, 20) leaves it unchanged. For
        // RANDOM, a count of 5 later becomes density round(5 * 99 / 20) = round(24.75) = 25.
        int count = RangesKt.coerceIn(RandomKt.Random(newSeedOffset * 1013L + (this.seed * 31L) + 73003L).nextInt(3, 9), 0, 20);
        KnitEditorState withStitchCount = KnitEditorState.copy(
                state,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0L,
                count,
                0,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                null,
                0,
                0,
                0,
                false,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                -513
        );
        // keepManual is false, so the rerolled state keeps no manual materials, only generated
        // ones.
        return this.regenerate(withStitchCount, KnitTemplate.RANDOM, newSeedOffset, false);
    }

    public final KnitEditorState applyAction(KnitEditorState state, LayoutMode layoutMode) {
        // Any layout mode other than these two throws NoWhenBranchMatchedException.
        switch (layoutMode) {
            case TEMPLATE:
                return this.reroll(state);
            case FABRIC_BACKGROUND:
                return this.rebuildBackground(state);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final KnitEditorState regenerate(KnitEditorState state, KnitTemplate template, long seedOffset, boolean keepManual) {
        // A template without its own id keeps the state's selected id, so placeholder lookups in
        // buildElements still find a spec.
        ScatterType scatterType = template.getTemplateId();
        if (scatterType == null) {
            scatterType = state.selectedTemplateId;
        }

        // RANDOM opens the ADJUST panel and other templates open TEMPLATE. The copy also stores
        // the template, the resolved id and seedOffset, which buildElements reads next.
        KnitEditorState withPanel = KnitEditorState.copy(
                state,
                null,
                null,
                template == KnitTemplate.RANDOM ? EditorPanel.ADJUST : EditorPanel.TEMPLATE,
                null,
                LayoutMode.TEMPLATE,
                template,
                scatterType,
                null,
                seedOffset,
                0,
                0,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                null,
                0,
                0,
                0,
                false,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                -4469
        );

        // Must run on withPanel: buildElements reads the template and seed offset from the state
        // it gets, and the old state still holds the previous ones.
        List<KnitPlacedMaterial> builtElements = this.buildElements(withPanel);

        if (keepManual) {
            // Keep the manually placed materials of the previous state in front of the generated ones
            Iterable<KnitPlacedMaterial> materials = state.materials;
            ArrayList manualMaterials = new ArrayList();
            for (KnitPlacedMaterial material : materials) {
                if (material.ownership == Ownership.MANUAL) {
                    manualMaterials.add(material);
                }
            }
            builtElements = CollectionsKt.plus(manualMaterials, builtElements);
        }

        return KnitEditorState.copy(
                withPanel,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0L,
                0,
                0,
                builtElements,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                null,
                0,
                0,
                0,
                false,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                -2049
        );
    }

    /**
     * Regenerates the template-owned elements for state and keeps only MANUAL materials from its
     * current list. Any other ownership is dropped and replaced. Manual entries come first, then
     * generated ones, in a new ArrayList.
     */
    public final ArrayList mergeManualElements(KnitEditorState state) {
        List<KnitPlacedMaterial> generatedElements = this.buildElements(state);
        Iterable<KnitPlacedMaterial> materials = state.materials;
        ArrayList manualMaterials = new ArrayList();
        for (KnitPlacedMaterial material : materials) {
            if (material.ownership == Ownership.MANUAL) {
                manualMaterials.add(material);
            }
        }
        return new ArrayList(CollectionsKt.plus(manualMaterials, generatedElements));
    }

    /**
     * Builds template-owned placements as center and size ratios in 0..1. The result is empty when
     * the pool or the target count is empty.
     */
    public final List<KnitPlacedMaterial> buildElements(KnitEditorState state) {
        List<IconSpec> pool;
        KnitTemplate template = state.selectedTemplateEntry;
        long seedOffset = state.templateSeedOffset;
        switch (template) {
            case RANDOM:
                // RANDOM draws from every material except gems.
                pool = KnitMaterialRepository.listMaterialsExceptGems();
                break;
            case FABRIC_BACKGROUND: {
                // Salt 60037 keeps the theme draw apart from the other seeded draws; nextInt(0,
                // size) yields an index 0..8 into themeCategories.
                Random random = RandomKt.Random(seedOffset * 1013L + (this.seed * 31L) + 60037L);
                MaterialCategory category = (MaterialCategory) themeCategories.get(random.nextInt(0, themeCategories.size()));
                List<IconSpec> categoryMaterials = KnitMaterialRepository.listByCategory(category);
                // An empty category falls back to the RANDOM pool, so a theme with no materials
                // still produces elements.
                pool = !categoryMaterials.isEmpty() ? categoryMaterials : KnitMaterialRepository.listMaterialsExceptGems();
                break;
            }
            case PLACEHOLDER_ONE:
            case PLACEHOLDER_TWO: {
                // Placeholder templates use the assets of the spec whose id equals the state's
                // selected id, or of the first spec when none matches.
                List<app.knit3.KnitTemplateSpec> templateSpecs = KnitTemplates.templates;
                Object matchingTemplate = null;
                for (Object obj : templateSpecs) {
                    if (((KnitTemplateSpec) obj).id == state.selectedTemplateId) {
                        matchingTemplate = obj;
                        break;
                    }
                }
                KnitTemplateSpec specToUse = (KnitTemplateSpec) matchingTemplate;

                if (specToUse == null) {
                    specToUse = (KnitTemplateSpec) CollectionsKt.firstOrNull(templateSpecs);
                }
                pool = specToUse.assets;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        List emptyList = CollectionsKt.emptyList();
        // Returning here skips layout entirely when no asset can be drawn.
        if (pool.isEmpty()) {
            return emptyList;
        }

        KnitRandomLayoutConfig randomConfig = null;
        // Only RANDOM and FABRIC_BACKGROUND get a random config; placeholder templates keep null
        // and take the grid path further down.
        switch (template) {
            case RANDOM:
                randomConfig = new KnitRandomLayoutConfig(
                        0,
                        0,
                        0,
                        0.0F,
                        null,
                        null,
                        255
                );
                break;
            case FABRIC_BACKGROUND:
                randomConfig = new KnitRandomLayoutConfig(
                        3,
                        8,
                        30,
                        0.04F,
                        0.18F,
                        0.1875F,
                        12
                );
                break;
            default:
                break;
        }

        RectF fabricRect = null;
        // Only the fabric background with a preview bitmap gets this rect; otherwise it stays null
        // and no area is avoided.
        if (template == KnitTemplate.FABRIC_BACKGROUND && state.previewBitmap != null) {
            Bitmap previewBitmap = state.previewBitmap;
            int imageW = previewBitmap.getWidth();
            int imageH = previewBitmap.getHeight();
            PointF offset = state.fabricPhotoOffset;
            RectF scaledRect = StateUtils.computeScaledRect(imageW, imageH, state.fabricPhotoCropRect, offset.x, offset.y);
            float centerX = (scaledRect.left + scaledRect.right) / 2.0f;
            float centerY = (scaledRect.top + scaledRect.bottom) / 2.0f;
            float halfWidth = ((scaledRect.right - scaledRect.left) * 0.75f) / 2.0f;
            float halfHeight = ((scaledRect.bottom - scaledRect.top) * 0.75f) / 2.0f;
            // The scaled photo rect is shrunk to 75% about its center; a 0..1 rect gives
            // 0.125..0.875 on each axis.
            fabricRect = new RectF(centerX - halfWidth, centerY - halfHeight, halfWidth + centerX, halfHeight + centerY);
        }

        int clampedDensity = 0;
        switch (template) {
            case RANDOM:
            case FABRIC_BACKGROUND:
                // Maps 0..20 stitches onto 0..99 density: 20 gives 99, and 10 gives round(49.5) =
                // 50.
                clampedDensity = MathKt.roundToInt(RangesKt.coerceIn(state.stitchCount, 0, 20) * 99.0f / 20);
                break;
            default:
                // Placeholder templates use the clamped stitch count itself as the number of
                // elements.
                clampedDensity = RangesKt.coerceIn(state.stitchCount, 0, 20);
                break;
        }

        // Element ids become this prefix plus the element index, e.g. template_RANDOM_0,
        // template_RANDOM_1.
        String idPrefix = "template_" + template.name();
        int sizeLevel = state.stitchSize;
        long requestSeed = seedOffset + this.seed;
        long templateSalt;
        // A distinct salt per template keeps templates that share a seed from producing the same
        // layout.
        switch (template) {
            case RANDOM:
                templateSalt = 30017L;
                break;
            case FABRIC_BACKGROUND:
                templateSalt = 60029L;
                break;
            case PLACEHOLDER_ONE:
                templateSalt = 40019L;
                break;
            case PLACEHOLDER_TWO:
                templateSalt = 50021L;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Adding the effect's salt makes each effect give its own layout for the same template and
        // seed.
        long themeSalt = templateSalt + state.selectedTemplateEffect.getSeedSalt();
        KnitTemplateGenerateRequest request = new KnitTemplateGenerateRequest(
                idPrefix,
                pool,
                clampedDensity,
                sizeLevel,
                requestSeed,
                themeSalt,
                randomConfig,
                fabricRect
        );

        List placedResult;
        if (randomConfig != null) {
            if (pool.isEmpty()) {
                placedResult = emptyList;
            } else {
                // Normalizes the config: min and max are swapped if reversed, counts floor at 0,
                // size scales floor at 0.01 and attempts at 1. A 8..3 count range becomes 3..8.
                int safeMin = Math.min(randomConfig.minElementCount, randomConfig.maxElementCount);
                safeMin = Math.max(0, safeMin);
                int safeMax = Math.max(randomConfig.minElementCount, randomConfig.maxElementCount);
                safeMax = Math.max(safeMin, safeMax);
                float safeMinSize = Math.min(randomConfig.minSizeScale, randomConfig.maxSizeScale);
                safeMinSize = Math.max(0.01f, safeMinSize);
                float safeMaxSize = Math.max(randomConfig.minSizeScale, randomConfig.maxSizeScale);
                safeMaxSize = Math.max(safeMinSize, safeMaxSize);
                int safeAttempts = Math.max(1, randomConfig.maxAttemptsPerElement);
                KnitRandomLayoutConfig safeConfig = new KnitRandomLayoutConfig(
                        safeMin,
                        safeMax,
                        safeMinSize,
                        safeMaxSize,
                        safeAttempts,
                        randomConfig.edgePaddingRatio,
                        randomConfig.collisionInsetRatio,
                        randomConfig.baseSizeRatioOverride
                );

                // One shared random for positions and the grid fallback's shuffle. Per-element
                // values use their own seeds from seedFor.
                Random random = RandomKt.Random(requestSeed * 31 + themeSalt + 90001L);
                // Interpolates between min and max count by density; with 3..8 and density 50, 3 +
                // 50 / 99 * 5 = 5.53 rounds to 6.
                int targetCount = RangesKt.coerceIn(
                        MathKt.roundToInt(safeMin + (RangesKt.coerceIn(clampedDensity, 0, 99) / 99.0f) * (safeMax - safeMin)),
                        safeMin,
                        safeMax
                );
                if (targetCount != 0) {
                    // Maps size level 0..99 to a scale of 0.85..1.15; level 99 gives 1.15.
                    float materialCount = RangesKt.coerceIn(sizeLevel, 0, 99) / 99.0f;
                    float safeScale = 0.85f + (materialCount * 0.3f);
                    ArrayList placedElements = new ArrayList();
                    // Caps the work at attempts per element times target; 6 elements with 30
                    // attempts allow 180 candidates.
                    int totalAttempts = targetCount * safeAttempts;

                    for (int attempt = 0; attempt < totalAttempts; attempt++) {
                        if (placedElements.size() >= targetCount) {
                            break;
                        }
                        // The index is the number placed so far, so a rejected candidate retries
                        // with the same asset, size and rotation. Only its position, drawn from
                        // the shared random, changes.
                        int elementIndex = placedElements.size();

                        IconSpec spec = pickIconSpec(request, elementIndex);

                        float sizeScale = randomInRange(
                                RandomKt.Random(seedFor(request, elementIndex, 92003L)),
                                safeConfig.minSizeScale,
                                safeConfig.maxSizeScale
                        );
                        float scaledSize = sizeScale * safeScale;

                        float size = resolveSize(spec, safeConfig, scaledSize);

                        // Keeps the whole element plus padding inside 0..1. Size 0.2 with padding
                        // 0.04 allows centers in 0.14..0.86. When that range is empty,
                        // randomInRange returns validMin.
                        float boundary = (size / 2.0f) + safeConfig.edgePaddingRatio;
                        float validMin = boundary;
                        float validMax = 1.0f - (size / 2.0f) - safeConfig.edgePaddingRatio;

                        String elementId = idPrefix + "_" + elementIndex;
                        // X is drawn before Y from the shared random; swapping the draws or adding
                        // one changes every later position.
                        float randomX = randomInRange(random, validMin, validMax);
                        float randomY = randomInRange(random, validMin, validMax);
                        float rotation = randomInRange(
                                RandomKt.Random(seedFor(request, elementIndex, 93007L)), 0.0F, 360.0F);
                        KnitPlacedMaterial candidate = new KnitPlacedMaterial(elementId, spec, randomX, randomY, size, rotation, Ownership.TEMPLATE, false, 320);

                        // Candidates whose center lies in the avoidance rect are rejected and use
                        // up an attempt.
                        boolean canPlace = request.centerAvoidanceRect == null || !request.centerAvoidanceRect.contains(randomX, randomY);
                        if (canPlace) {
                            boolean isOverlapping = false;
                            if (!placedElements.isEmpty()) {
                                for (Object item : placedElements) {
                                    KnitPlacedMaterial existing = (KnitPlacedMaterial) item;
                                    boolean overlaps;
                                    if (safeConfig.collisionInsetRatio != null) {
                                        // Boxes shrunk by the inset ratio of each element's size must not intersect
                                        float candidateX = candidate.centerXRatio;
                                        float candidateY = candidate.centerYRatio;
                                        float candidateSize = candidate.sizeRatio;
                                        float collisionInset = safeConfig.collisionInsetRatio;
                                        // Each box shrinks by inset times its own size on every
                                        // side. With inset 0.25, two size 0.2 elements have
                                        // effective half-sizes of 0.05, so they collide only when
                                        // their centers are within 0.1 on both axes.
                                        float candidateHalf = candidateSize / 2.0F;
                                        float candidateInset = collisionInset * candidateSize;
                                        float existingX = existing.centerXRatio;
                                        float existingY = existing.centerYRatio;
                                        float existingSize = existing.sizeRatio;
                                        float existingHalf = existingSize / 2.0F;
                                        float existingInset = collisionInset * existingSize;
                                        overlaps = candidateX - candidateHalf + candidateInset < existingX + existingHalf - existingInset
                                                && candidateX + candidateHalf - candidateInset > existingX - existingHalf + existingInset
                                                && candidateY - candidateHalf + candidateInset < existingY + existingHalf - existingInset
                                                && candidateY + candidateHalf - candidateInset > existingY - existingHalf + existingInset;
                                    } else {
                                        float xDiff = candidate.centerXRatio - existing.centerXRatio;
                                        float yDiff = candidate.centerYRatio - existing.centerYRatio;
                                        // Despite its name this is the minimum center distance,
                                        // the mean size plus 0.015. Sizes 0.2 and 0.1 give 0.165,
                                        // so centers closer than 0.165 collide.
                                        float distSqr = (candidate.sizeRatio + existing.sizeRatio) / 2.0F + 0.015F;
                                        overlaps = xDiff * xDiff + yDiff * yDiff < distSqr * distSqr;
                                    }
                                    if (overlaps) {
                                        isOverlapping = true;
                                        break;
                                    }
                                }
                            }
                            if (!isOverlapping) {
                                placedElements.add(candidate);
                            }
                        }
                    }

                    if (placedElements.size() < targetCount) {
                        // Random placement fell short: lay the elements out on shuffled grid cells instead
                        int gridCols = (int) ((float) Math.ceil((float) Math.sqrt((float) targetCount)));
                        gridCols = Math.max(1, gridCols);
                        int gridRows = (int) ((float) Math.ceil((float) targetCount / (float) gridCols));
                        gridRows = Math.max(1, gridRows);
                        float cellW = 1.0F / (float) gridCols;
                        float cellH = 1.0F / (float) gridRows;
                        // Cell indices are shuffled with the shared random and the first
                        // targetCount kept. Everything placed by the random loop is discarded and
                        // indices restart at 0.
                        Iterable<Integer> mixedRange = CollectionsKt.take(CollectionsKt.shuffled((Iterable) CollectionsKt.toList(RangesKt.until(0, gridRows * gridCols)), random), targetCount);
                        Collection result = new ArrayList(CollectionsKt.collectionSizeOrDefault(mixedRange, 10));
                        for (Object item : mixedRange) {
                            int index = (int) item;
                            int row = index / gridCols;
                            int col = index % gridCols;
                            // The element index is the list size, so element i reuses the asset,
                            // size and rotation seeds of the random path.
                            IconSpec spec = pickIconSpec(request, ((List) result).size());
                            float sizeScale = randomInRange(
                                    RandomKt.Random(seedFor(request, ((List) result).size(), 92003L)),
                                    safeConfig.minSizeScale, safeConfig.maxSizeScale);
                            float scaledSize = sizeScale * safeScale;
                            float size = resolveSize(spec, safeConfig, scaledSize);
                            float half = size / 2.0F;
                            float validMin = half;
                            float validMax = 1.0F - half;
                            // Cell centers are pulled inward so the element fits in 0..1. This
                            // path checks no padding, avoidance rect or collisions.
                            float cx = RangesKt.coerceIn(((float) col + 0.5F) * cellW, validMin, validMax);
                            float cy = RangesKt.coerceIn(((float) row + 0.5F) * cellH, validMin, validMax);
                            String elementId = idPrefix + "_" + ((List) result).size();
                            float rotation = randomInRange(
                                    RandomKt.Random(seedFor(request, ((List) result).size(), 93007L)), 0.0F, 360.0F);
                            KnitPlacedMaterial element = new KnitPlacedMaterial(elementId, spec, cx, cy, size, rotation, Ownership.TEMPLATE, false, 320);
                            result.add(element);
                        }
                        placedResult = (List) result;
                    } else {
                        // The loop stops at targetCount, so this keeps all placed elements.
                        placedResult = CollectionsKt.take(placedElements, targetCount);
                    }
                } else {
                    // A target count of 0 yields no elements.
                    placedResult = emptyList;
                }
            }
        } else {
            // Grid path for templates without a random config. The value here is at most 20,
            // because the placeholder density is clamped to 0..20.
            int stitchCount = RangesKt.coerceIn(clampedDensity, 0, 99);
            if (stitchCount != 0 && !pool.isEmpty()) {
                // The count is part of the seed, so changing the stitch count reshuffles the whole
                // layout rather than adding or removing single elements.
                Random random = RandomKt.Random(stitchCount * 1013L + (requestSeed * 31 + themeSalt));
                float materialCount = RangesKt.coerceIn(sizeLevel, 0, 99) / 99.0F;
                float safeScale = 0.85F + (materialCount * 0.3F);
                // Allocates about 35% more cells than elements, so the random selection leaves
                // gaps. For 10 elements the budget is ceil(13.5) = 14, giving 4 columns by
                // ceil(3.5) = 4 rows, 16 cells.
                int slotBudget = (int) ((float) Math.ceil((float) stitchCount * 1.35F));
                slotBudget = Math.max(stitchCount, slotBudget);
                int gridCols = (int) ((float) Math.ceil((float) Math.sqrt((float) slotBudget)));
                gridCols = Math.max(1, gridCols);
                int gridRows = (int) ((float) Math.ceil((float) slotBudget / (float) gridCols));
                gridRows = Math.max(1, gridRows);
                float cellW = 1.0F / (float) gridCols;
                float cellH = 1.0F / (float) gridRows;

                // One jittered slot per grid cell, row by row
                IntRange rowRange = RangesKt.until(0, gridRows);
                Collection gridSlots = new ArrayList();
                Iterator rowIterator = rowRange.iterator();
                while (rowIterator.hasNext()) {
                    int row = ((IntIterator) rowIterator).nextInt();
                    IntRange colRange = RangesKt.until(0, gridCols);
                    ArrayList rowSlots = new ArrayList(CollectionsKt.collectionSizeOrDefault(colRange, 10));
                    Iterator colIterator = colRange.iterator();
                    while (colIterator.hasNext()) {
                        int col = ((IntIterator) colIterator).nextInt();
                        // Each slot lies in the middle half of its cell, between col + 0.25 and
                        // col + 0.75 cell widths; the clamp then keeps centers within 0.04..0.96.
                        float jitterX = ((float) col + 0.25F + (random.nextFloat() * 0.5F)) * cellW;
                        float jitterY = ((float) row + 0.25F + (random.nextFloat() * 0.5F)) * cellH;
                        float cx = RangesKt.coerceIn(jitterX, 0.04F, 0.96F);
                        float cy = RangesKt.coerceIn(jitterY, 0.04F, 0.96F);

                        rowSlots.add(new Pair(cx, cy));
                    }
                    CollectionsKt.addAll(gridSlots, rowSlots);
                }

                // The grid always has at least slotBudget cells, which is at least stitchCount, so
                // take always returns stitchCount slots.
                List selectedSlots = CollectionsKt.take(CollectionsKt.shuffled((Iterable) gridSlots, random), stitchCount);

                Collection elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedSlots, 10));
                for (Object item : selectedSlots) {
                    Pair slotPair = (Pair) item;
                    // Assets cycle through the pool in order rather than being drawn: element i
                    // uses pool[i % size].
                    IconSpec spec = (IconSpec) pool.get(((List) elements).size() % pool.size());

                    // A per-index seed gives each element a jitter factor of 0.85..1.15,
                    // independent of the shared random.
                    float jitterRand = RandomKt.Random(seedFor(request, ((List) elements).size(), 94009L)).nextFloat();
                    float jitter = jitterRand * 0.3F + 0.85F;

                    String elementId = idPrefix + "_" + ((List) elements).size();
                    float cx = (Float) slotPair.getFirst();
                    float cy = (Float) slotPair.getSecond();
                    // A default ratio of 0.3 times 1.15 times 1.15 is 0.397, within range; a very
                    // small asset is raised to at least 0.06.
                    float size = RangesKt.coerceIn(spec.getDefaultSizeRatio() * safeScale * jitter, 0.06F, 0.5F);
                    float rotationRand = random.nextFloat();
                    // Rotation of -24..24 degrees is drawn from the shared random after the
                    // shuffle, so its values depend on the draw order above.
                    float rotation = (rotationRand * 48.0F) - 24.0F;

                    KnitPlacedMaterial element = new KnitPlacedMaterial(elementId, spec, cx, cy, size, rotation, Ownership.TEMPLATE, false, 320);
                    elements.add(element);
                }
                placedResult = (List) elements;
            } else {
                placedResult = emptyList;
            }
        }

        // Elements inside the fabric crop area get the flag set
        RectF fabricCropRect = StateUtils.getCropRect(state);
        // With no crop rect the list is returned as built; otherwise order is kept and only
        // elements whose center lies inside are replaced by flagged copies.
        if (fabricCropRect != null) {
            Iterable placed = (Iterable) placedResult;
            Collection adjustedElements = new ArrayList(CollectionsKt.collectionSizeOrDefault(placed, 10));
            for (Object item : placed) {
                KnitPlacedMaterial element = (KnitPlacedMaterial) item;
                if (fabricCropRect.contains(element.centerXRatio, element.centerYRatio)) {
                    element = KnitPlacedMaterial.copy(element, null, 0.0F, 0.0F, 0.0F, 0.0F, null, null, true, 255);
                }
                adjustedElements.add(element);
            }
            placedResult = (List) adjustedElements;
        }
        return placedResult;
    }

    /**
     * Seed of one element's own draws (asset, size, rotation): the request's seed and salt, the
     * element index and a salt per use, so retries of an element draw the same values.
     */
    private static long seedFor(KnitTemplateGenerateRequest request, int index, long salt) {
        // The index is multiplied by 7919, so neighbouring indices get seeds far apart; index 2
        // adds 15838.
        return request.seed * 31L + request.seedSalt + index * 7919L + salt;
    }

    /** The asset of the element at index, drawn from the request's assets by the element's seed. */
    private static IconSpec pickIconSpec(KnitTemplateGenerateRequest request, int index) {
        List<IconSpec> assets = request.assets;
        // nextInt(size) needs a non-empty list; buildElements returns early on an empty pool
        // before any element is picked.
        return assets.get(RandomKt.Random(seedFor(request, index, 91001L)).nextInt(assets.size()));
    }

    /** A uniform value in [min, max); min when the range is empty. */
    private static float randomInRange(Random random, float min, float max) {
        // With min 0.14 and max 0.86, a draw of 0.5 gives 0.14 + 0.5 * 0.72 = 0.5.
        return max <= min ? min : min + random.nextFloat() * (max - min);
    }

    /**
     * Size ratio of an element: the config's override, else the asset's default, times scale,
     * kept within 0.06..0.5 like the grid layout.
     */
    private static float resolveSize(IconSpec spec, KnitRandomLayoutConfig config, float scale) {
        float base = config.baseSizeRatioOverride != null ? config.baseSizeRatioOverride : spec.getDefaultSizeRatio();
        // A base of 0.5 at scale 1.15 gives 0.575, which is cut to 0.5; a base of 0.04 at 0.85
        // gives 0.034, which is raised to 0.06.
        return RangesKt.coerceIn(base * scale, 0.06F, 0.5F);
    }
}
