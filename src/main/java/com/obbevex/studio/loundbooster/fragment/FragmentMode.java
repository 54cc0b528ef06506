/*
 * Shows five preset sound modes as a list and opens BoostActivity for the one the user picks. Each
 * mode is a NotificationConfig that carries an icon, a colour drawable, a subtitle, ticker text,
 * and the BoostMode name as its title. initViews creates the adapter, registers this fragment as
 * its click listener, then fills and refreshes it. A click stores the chosen title in preferences
 * under "mode_sound_selected" and passes the same title to BoostActivity as the "mode" extra. The
 * adapter is refreshed after each click and on each resume.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.obbevex.studio.loundbooster.BoostActivity;
import com.obbevex.studio.loundbooster.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoostMode;
import unnamed.ModeAdapter;
import unnamed.ModeClickListener;
import unnamed.NotificationConfig;
import unnamed.EventTracker;
import unnamed.PreferenceHelper;

public class FragmentMode extends BaseFragment implements ModeClickListener {

    /**
     * The generated FragmentMode_ViewBinding looks this list up from R.id.list_view and sets it
     * back to null on unbind.
     */
    @BindView(R.id.list_view)
    ListView mListView;

    private ModeAdapter adapter;


    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_mode;
    }

    @Override
    protected void initViews(View view) {
        // onModeClick and onResume both use adapter, so they depend on this method having run
        // first.
        adapter = new ModeAdapter(getActivity());
        adapter.setOnModeClickListener(this);
        mListView.setAdapter(adapter);

        List<NotificationConfig> listItem = new ArrayList<>();
        // Entries are shown in the order they are added. The title is BoostMode.X.toString(), and
        // that string is what a click later stores and sends.
        listItem.add(new NotificationConfig()
                .setIconResId(R.drawable.ic_music_n)
                .setColorResId(R.drawable.ic_music)
                .setSubtitle(getString(R.string.mode_music))
                .setOngoing(false)
                .setTitle(BoostMode.MUSIC.toString())
                .setTickerText(getString(R.string.noti_tiker_text_music)));

        listItem.add(new NotificationConfig()
                .setIconResId(R.drawable.ic_game_n)
                .setColorResId(R.drawable.ic_game)
                .setSubtitle(getString(R.string.mode_game))
                .setOngoing(false)
                .setTitle(BoostMode.GAME.toString())
                .setTickerText(getString(R.string.noti_tiker_text_game)));

        listItem.add(new NotificationConfig()
                .setIconResId(R.drawable.ic_meeting_n)
                .setColorResId(R.drawable.ic_meeting)
                .setSubtitle(getString(R.string.mode_meeting))
                .setOngoing(false)
                .setTitle(BoostMode.MEETING.toString())
                .setTickerText(getString(R.string.noti_tiker_text_meeting)));

        listItem.add(new NotificationConfig()
                .setIconResId(R.drawable.ic_sleeping_n)
                .setColorResId(R.drawable.ic_sleeping)
                .setSubtitle(getString(R.string.mode_sleep))
                .setOngoing(false)
                .setTitle(BoostMode.SLEEP.toString())
                .setTickerText(getString(R.string.noti_tiker_text_sleep)));

        listItem.add(new NotificationConfig()
                .setIconResId(R.drawable.ic_message_n)
                .setColorResId(R.drawable.ic_message)
                .setSubtitle(getString(R.string.mode_message))
                .setOngoing(false)
                .setTitle(BoostMode.MESSAGE.toString())
                .setTickerText(getString(R.string.noti_tiker_text_message)));

        // The items are handed over first and then refresh is called, so the list is drawn from
        // the full set of five.
        adapter.setItems(listItem);
        adapter.refresh();
    }

    @Override
    public void onModeClick(NotificationConfig config) {
        // The stored value is the mode's title string, for example BoostMode.GAME.toString() after
        // the game row is tapped.
        PreferenceHelper.getInstance(getActivity()).putString("mode_sound_selected", config.getTitle());
        adapter.refresh();
        Intent intent = new Intent(getActivity(), BoostActivity.class);
        // With CLEAR_TOP, if a BoostActivity is already in the task, the activities above it are
        // cleared and that instance is reused instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("mode", config.getTitle());
        startActivity(intent);
        EventTracker.getInstance().logEvent("USER_CLICK_SELECT_MODE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs again each time the fragment resumes, including on return from
        // BoostActivity.
        adapter.refresh();
    }
}
