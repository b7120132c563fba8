/*
 * Abstract base for models, holding a static map keyed by ConfigKey. Its equals, hashCode and
 * toString are final, so subclasses cannot override them, and all three work from the same three
 * slots.
 */
package remotemodel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzq;
import com.google.android.gms.internal.mlkit_common.zzr;

import modelconfig.ConfigKey;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class RemoteModel {
    public static final EnumMap configMap;

    static {
        new EnumMap<>(ConfigKey.class);
        configMap = new EnumMap<>(ConfigKey.class);
    }

    /**
     * Appends the map's value for the key, converted with String.valueOf, to a fixed prefix.
     */
    public static String baseName() {
        return "COM.GOOGLE.BASE_". concat(String.valueOf((String) configMap.get(null)));
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this)
            return true;
        if (!(obj instanceof RemoteModel))
            return false;
        return  (Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null));
    }

    @Override
    public final int hashCode() {
        // Hashes the same three slots that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    @Override
    public final String toString() {
        zzq helper = zzr.zzb("RemoteModel");
        helper.zza("modelName", null);
        helper.zza("baseModel", null);
        helper.zza("modelType", null);
        return helper.toString();
    }
}
