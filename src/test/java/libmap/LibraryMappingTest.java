package libmap;

import static org.junit.Assert.assertEquals;

import app.permission.PermissionResult;
import app.permission.PermissionResultMapper;
import com.soltarex.dooo0t.media.motion.QualityPreset;
import devkit.actions.EntryKeyComparator;
import io.reactivex.Observable;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import property.IntProperty;

/** Project code whose library calls were spelled under fake names, run against the real libraries. */
public class LibraryMappingTest {

    @Test
    public void bitRateRoundsScalesAndCaps() {
        // 1920x1080 at 4 bits per pixel is 8,294,400; the source rate scaled by 1.25 wins when larger.
        assertEquals(12_500_001, QualityPreset.VISUAL_LOSSLESS.resolveVideoBitRate(1920, 1080, 10_000_001));
        assertEquals(8_294_400, QualityPreset.VISUAL_LOSSLESS.resolveVideoBitRate(1920, 1080, 1_000));
        assertEquals(Integer.MAX_VALUE, QualityPreset.VISUAL_LOSSLESS.resolveVideoBitRate(1, 1, Integer.MAX_VALUE));
        // A known source rate is kept unchanged by the legacy preset, and an unknown one falls back to the minimum.
        assertEquals(1_234, QualityPreset.LEGACY_COMPAT.resolveVideoBitRate(1920, 1080, 1_234));
        assertEquals(4_000_000, QualityPreset.LEGACY_COMPAT.resolveVideoBitRate(0, 0, 0));
        assertEquals(Arrays.asList(QualityPreset.values()), QualityPreset.getEntries());
    }

    @Test
    public void entriesSortByKey() {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>();
        entries.add(new SimpleEntry<>("level_b", 1));
        entries.add(new SimpleEntry<>("level_c", 2));
        entries.add(new SimpleEntry<>("level_a", 3));
        Collections.sort(entries, new EntryKeyComparator<>());
        assertEquals("level_a", entries.get(0).getKey());
        assertEquals("level_c", entries.get(2).getKey());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Object> mapped(PermissionResult... results) {
        Observable<Object> out = Observable.just((Object) Arrays.asList(results)).flatMap((PermissionResultMapper) PermissionResultMapper.INSTANCE);
        return out.toList().blockingGet();
    }

    @Test
    public void permissionBatchReducesToOneBoolean() {
        PermissionResult granted = new PermissionResult("android.permission.CAMERA", true, false);
        PermissionResult denied = new PermissionResult("android.permission.RECORD_AUDIO", false, true);
        assertEquals(Collections.singletonList(Boolean.TRUE), mapped(granted, granted));
        assertEquals(Collections.singletonList(Boolean.FALSE), mapped(granted, denied));
        assertEquals(Collections.emptyList(), mapped());
    }

    @Test
    public void intPropertyWritesThroughItsSetter() {
        Object bean = new Object();
        Object[] written = new Object[2];
        IntProperty<Object> width = new IntProperty<Object>("width") {
            @Override
            public Integer getValue(Object instance) {
                return null;
            }

            @Override
            public void setIndexed(int value, Object instance) {
                written[0] = value;
                written[1] = instance;
            }
        };
        width.setValue(bean, 7);
        assertEquals(Arrays.asList(7, bean), Arrays.asList(written));
    }
}
