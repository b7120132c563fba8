package app.dni.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData;

/**
 * Arguments of the DNI processing screen, as the actions to it put them: the DNI data to validate
 * ("dniData", required).
 */
public final class DniQrCodeProcessingFragmentArgs implements NavArgs {
    private DniData dniData;

    @NonNull
    public static DniQrCodeProcessingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DniQrCodeProcessingFragmentArgs result = new DniQrCodeProcessingFragmentArgs();
        bundle.setClassLoader(DniQrCodeProcessingFragmentArgs.class.getClassLoader());
        DniData dniData = bundle.getParcelable("dniData");
        if (dniData == null) {
            throw new IllegalArgumentException("Required argument \"dniData\" is missing or null");
        }
        result.dniData = dniData;
        return result;
    }

    @NonNull
    public DniData getDniData() {
        return dniData;
    }
}
