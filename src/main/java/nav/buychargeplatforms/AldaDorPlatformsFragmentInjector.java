package nav.buychargeplatforms;

import com.quadero.buychargeplatformsaccess.view.AldaDorPlatformsFragment;

/**
 * Hilt calls this to inject AldaDorPlatformsFragment. HiltBaseFragment casts its component to
 * this type.
 */
public interface AldaDorPlatformsFragmentInjector {
    void injectAldaDorPlatformsFragment(AldaDorPlatformsFragment aldaDorPlatformsFragment);
}
