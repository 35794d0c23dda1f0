/*
 * Holds SPI models grouped under string keys, plus a map of plugins by name, and finds which group
 * provides a given interface and alias. The shared instance lives in the nested Holder class and
 * is created the first time Holder is used.
 */
package spi;

import android.text.TextUtils;

import com.lorvodex.rs.pluginsupport.model.SpiModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单例实例，维护 groups，每个组的所有 SpiModel 也在里面
 */
public final class ServiceRegistry {
    public final HashMap<String, SpiGroup> groups;
    /** Loaded plugins by name. */
    public final HashMap<String, Object> pluginMap = new HashMap<>();
    /** The registry that loads plugins; none on this build. */
    public ServiceRegistry delegate;
    public final ServiceRegistry instance;
    {
        instance = Holder.instance;
    }

    public ServiceRegistry() {
        new AtomicBoolean(false);
        groups = new HashMap<>();
    }

    public static final class SpiGroup {
        public final ArrayList<SpiModel> models;

        public SpiGroup() {
            new ArrayList<>();
            models = new ArrayList<>();
        }
    }
    public static final class Holder {
        public static final ServiceRegistry instance = new ServiceRegistry();
    }

    public String findKey(String interfaceName, String alias) {
        // A null alias counts as empty, so it matches models whose alias is null or empty, while a
        // non-empty alias needs an exact equals match; for example, "x" never matches a null model
        // alias.
        alias = alias != null ? alias : "";
        for (Map.Entry<String, SpiGroup> entry : this.groups.entrySet()) {
            SpiGroup group = entry.getValue();
            ArrayList<SpiModel> models = group.models;

            for (SpiModel spiModel : models) {
                if (spiModel.interfaces.contains(interfaceName)) {
                    String model = spiModel.alias;
                    if (TextUtils.isEmpty(alias) && TextUtils.isEmpty(model) || alias.equals(model)) {
                        // Returns the key of the first matching group in HashMap iteration order,
                        // which is unspecified when several groups match.
                        return entry.getKey();
                    }
                }
            }

        }
        return null;
    }


}
