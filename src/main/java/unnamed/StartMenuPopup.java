/*
 * Popup with cancel and quit buttons, both handled by one onClick. Cancel only dismisses the
 * popup. Quit opens the colour game start screen and then dismisses. createView inflates the
 * layout and registers this popup as the listener for both buttons.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.game.GColorStartActivity;

public class StartMenuPopup extends BasePopup implements View.OnClickListener{
    public StartMenuPopup(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        View contentView = LayoutInflater.from(getHostContext()).inflate(R.layout.popup_start_menu, null, false);
        contentView.findViewById(R.id.bt_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.bt_quit).setOnClickListener(this);

        return contentView;
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_cancel:
                dismissPopup();
                break;
            case R.id.bt_quit:
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the host context is not an
                // Activity, for example an application context.
                getHostContext().startActivity(new Intent(getHostContext(), GColorStartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                dismissPopup();
                break;
        }
    }
}
