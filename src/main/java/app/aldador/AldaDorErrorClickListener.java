package app.aldador;

import android.view.View;

import accountvalidation.NavigationHelper;
import androidx.navigation.fragment.NavHostFragment;
import com.quadero.subecharge.R;
import com.quadero.subecharge.buy_charge.AldaDorErrorFragment;

public final class AldaDorErrorClickListener implements View.OnClickListener{

    public final AldaDorErrorFragment fragment;

    public AldaDorErrorClickListener(AldaDorErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Each click navigates with the error-to-aldaDor action id. The fragment is passed
        // through only to obtain the second argument.
        NavigationHelper.navigate(R.id.action_aldaDorErrorFragment_to_aldaDorFragment, NavHostFragment.findNavController(fragment));

    }
}
