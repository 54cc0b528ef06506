/*
 * Drives the five-band equalizer screen. onCreate fetches the shared preset, preference and
 * equalizer managers and initialises the equalizer, which initViews needs before it syncs the seek
 * bars and chart from saved bands. Choosing a preset calls back onPresetChanged, and applyPreset
 * pushes the preset's values to the seek bars, chart, gain labels and equalizer, then applies
 * them. The on/off button starts or stops EqualizerService and records the choice under
 * "equalizer_service"; onResume brings the icon and overlay back in line with whether the service
 * is running. Static helpers give outside code, such as the band listeners built with this
 * fragment, access to the managers and to gain-label updates.
 */
package com.obbevex.studio.loundbooster.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.service.EqualizerService;
import com.obbevex.studio.loundbooster.view.LineChart;
import com.obbevex.studio.loundbooster.view.VerticalSeekBar;

import unnamed.Band130HzSeekBarListener;
import unnamed.Band2kHzSeekBarListener;
import unnamed.Band320HzSeekBarListener;
import unnamed.Band50HzSeekBarListener;
import unnamed.Band800HzSeekBarListener;
import unnamed.ChoosePresetClickListener;
import unnamed.EqualizerManager;
import unnamed.PreferenceHelper;
import unnamed.Preset;
import unnamed.PresetListener;
import unnamed.PresetManager;

public class FragmentEqualizer extends BaseFragment implements PresetListener {


    @BindView(R.id.stream_equalizer_on_off)
    ImageView mBtnOnOff;

    @BindView(R.id.stream_equalizer_active_preset_control)
    LinearLayout mChoosePresetLayout;

    @BindView(R.id.stream_equalizer_frequency_50hz)
    public TextView eqBand50hzGainText;

    @BindView(R.id.stream_equalizer_frequency_130hz)
    public TextView eqBand130hzGainText;

    @BindView(R.id.stream_equalizer_frequency_320hz)
    public TextView eqBand320hzGainText;

    @BindView(R.id.stream_equalizer_frequency_800hz)
    public TextView eqBand800hzGainText;

    @BindView(R.id.stream_equalizer_frequency_2khz)
    public TextView eqBand2khzGainText;

    @BindView(R.id.stream_equalizer_frequency_50hz_seek)
    VerticalSeekBar eqBand50hz;

    @BindView(R.id.stream_equalizer_frequency_130hz_seek)
    VerticalSeekBar eqBand130hz;

    @BindView(R.id.stream_equalizer_frequency_320hz_seek)
    VerticalSeekBar eqBand320hz;

    @BindView(R.id.stream_equalizer_frequency_800hz_seek)
    VerticalSeekBar eqBand800hz;

    @BindView(R.id.stream_equalizer_frequency_2khz_seek)
    VerticalSeekBar eqBand2khz;

    @BindView(R.id.stream_equalizer_active_preset)
    public TextView mPresetLabel;

    @BindView(R.id.line_chart)
    public LineChart mLineChart;

    @BindView(R.id.stream_equalizer_on_off_clickable_view)
    View mViewClickable;

    /**
     * All three are set in onCreate and used by the view code after it.
     */
    private EqualizerManager equalizer;
    private PresetManager presetManager;
    private PreferenceHelper settings;


    public static PresetManager getPresetManager(FragmentEqualizer fragmentEqualizer) {
        return fragmentEqualizer.presetManager;
    }

    public static EqualizerManager getEqualizer(FragmentEqualizer fragmentEqualizer) {
        return fragmentEqualizer.equalizer;
    }

    public static void updateGainText(FragmentEqualizer fragmentEqualizer, TextView text, int progress) {
        fragmentEqualizer.updateGainText(text, progress);
    }

    public static FragmentEqualizer newInstance() {
        return new FragmentEqualizer();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_equalizer;
    }

    @Override
    protected void initViews(View rootView) {
        // The listeners are attached before the saved positions are restored.
        bindSeekBarListeners();
        restoreSavedBands();

        mChoosePresetLayout.setOnClickListener(new ChoosePresetClickListener(this));
        // Relies on equalizer having been set up in onCreate.
        mPresetLabel.setText(equalizer.getPresetName());
    }

    /**
     * Applies the selected preset to the ui and the equalizer
     *
     * @param selectedPreset the selected preset
     */
    @Override
    public void onPresetChanged(Preset selectedPreset) {
        applyPreset(selectedPreset);
    }

    @Override
    public void onPresetSaved(Preset preset) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presetManager = PresetManager.getInstance(getActivity());
        settings = PreferenceHelper.getInstance(getActivity());
        equalizer = EqualizerManager.getInstance(getActivity());
        equalizer.init();
    }

    private void bindSeekBarListeners() {
        eqBand50hz.setOnSeekBarChangeListener(new Band50HzSeekBarListener(this));
        eqBand130hz.setOnSeekBarChangeListener(new Band130HzSeekBarListener(this));
        eqBand320hz.setOnSeekBarChangeListener(new Band320HzSeekBarListener(this));
        eqBand800hz.setOnSeekBarChangeListener(new Band800HzSeekBarListener(this));
        eqBand2khz.setOnSeekBarChangeListener(new Band2kHzSeekBarListener(this));
    }

    /**
     * Update ui eqseekbars and sync with state manager
     *
     * @param selectedPreset the preset to apply
     */
    private void applyPreset(Preset selectedPreset) {
        //set bands and seekbars positions
        eqBand50hz.setProgress(selectedPreset.getBand50Hz());
        eqBand130hz.setProgress(selectedPreset.getBand130Hz());
        eqBand320hz.setProgress(selectedPreset.getBand320Hz());
        eqBand800hz.setProgress(selectedPreset.getBand800Hz());
        eqBand2khz.setProgress(selectedPreset.getBand2kHz());

        // set bands
        float[] bands = {selectedPreset.getBand50Hz(), selectedPreset.getBand130Hz(), selectedPreset.getBand320Hz(),
                selectedPreset.getBand800Hz(), selectedPreset.getBand2kHz()};
        updateChart(equalizer.toChartData(bands));

        // set text equalizer gains
        updateGainText(eqBand50hzGainText, selectedPreset.getBand50Hz());
        updateGainText(eqBand130hzGainText, selectedPreset.getBand130Hz());
        updateGainText(eqBand320hzGainText, selectedPreset.getBand320Hz());
        updateGainText(eqBand800hzGainText, selectedPreset.getBand800Hz());
        updateGainText(eqBand2khzGainText, selectedPreset.getBand2kHz());


        //save in equalizer the values and load it
        equalizer.setBand50Hz(selectedPreset.getBand50Hz());
        equalizer.setBand130Hz(selectedPreset.getBand130Hz());
        equalizer.setBand320Hz(selectedPreset.getBand320Hz());
        equalizer.setBand800Hz(selectedPreset.getBand800Hz());
        equalizer.setBand2kHz(selectedPreset.getBand2kHz());

        // Bass boost and virtualizer have no controls here; they go only to the equalizer.
        equalizer.setBassBoost(selectedPreset.getBassBoost());
        equalizer.setVirtualizer(selectedPreset.getVirtualizer());

        //update preset name
        equalizer.setPresetName(selectedPreset.getName());
        // Called once after all bands, effects and the name are set, so the equalizer sees the
        // whole preset together.
        equalizer.applySettings();

        mPresetLabel.setText(selectedPreset.getName());
    }

    /**
     * Sync with equalizer
     */
    public void restoreSavedBands() {
        // Gain labels are not touched here. A failure partway leaves the bars set so far and skips
        // the chart, and the exception is only printed.
        try {
            eqBand50hz.setProgress(equalizer.getBand50Hz());
            eqBand130hz.setProgress(equalizer.getBand130Hz());
            eqBand320hz.setProgress(equalizer.getBand320Hz());
            eqBand800hz.setProgress(equalizer.getBand800Hz());
            eqBand2khz.setProgress(equalizer.getBand2kHz());
            // set bands
            updateChart(equalizer.getChartData());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateChart(float[] bands) {
        // A null or empty array leaves the chart as it was.
        if (bands == null || bands.length <= 0) {
            return;
        }
        mLineChart.setChartData(bands);
    }

    /**
     * Updating text when seekbar changes
     *
     * @param text     the gain label
     * @param progress the seekbar progress
     */
    private void updateGainText(TextView text, int progress) {
        int gain = EqualizerManager.progressToGain(progress);
        // The plus sign depends on progress, not on gain. Progress 16 and up gets an explicit "+",
        // and 15 or below passes the bare integer into the gain_database format.
        Object gainValue = progress > 15 ? "+" + gain : Integer.valueOf(gain);
        String gainText = getString(R.string.gain_database, gainValue);
        text.setText(gainText);
    }

    @OnClick(R.id.stream_equalizer_on_off)
    public void onOffService() {
        // While running, the press turns it off: it shows the ic_on icon, shows the overlay view,
        // disables the equalizer, stops the service and saves false. The other branch does the
        // reverse.
        if (isServiceRunning(EqualizerService.class, getActivity())) {
            mBtnOnOff.setImageResource(R.drawable.ic_on);
            mViewClickable.setVisibility(View.VISIBLE);
            equalizer.setEnabled(false);
            getActivity().stopService(new Intent(getActivity(), EqualizerService.class));
            settings.putBoolean("equalizer_service", false);
            showToast(getString(R.string.warning_stop_stream_equalizer));
        } else {
            mBtnOnOff.setImageResource(R.drawable.ic_off);
            mViewClickable.setVisibility(View.GONE);
            equalizer.setEnabled(true);
            getActivity().startService(new Intent(getActivity(), EqualizerService.class));
            showToast(getString(R.string.message_active_stream_equalizer));
            settings.putBoolean("equalizer_service", true);
        }
    }

    /**
     * Check if a service is running
     *
     * @param serviceClass service class object
     * @param ctx          context
     * @return true if is running
     */
    public boolean isServiceRunning(Class<?> serviceClass, Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the service's full class name. The list is the system's running services; on
        // newer Android versions it is limited to the caller's own, which is enough here.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The icon and overlay follow the actual service state, which may have changed while the
        // screen was away.
        if (isServiceRunning(EqualizerService.class, getActivity())) {
            mViewClickable.setVisibility(View.GONE);
            mBtnOnOff.setImageResource(R.drawable.ic_off);
        } else {
            mViewClickable.setVisibility(View.VISIBLE);
            mBtnOnOff.setImageResource(R.drawable.ic_on);
        }
        // Picks up any preset name changed elsewhere while paused.
        mPresetLabel.setText(equalizer.getPresetName());
    }
}
