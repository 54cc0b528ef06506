/*
 * Writes the 800 Hz slider's progress to the equalizer. It then updates that band's label and the
 * whole equalizer curve.
 */
package unnamed;

import android.widget.SeekBar;

import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer;

/**
 * 800 Hz slider: sets the band on the equalizer, then its gain label and the chart.
 */
public class Band800HzSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FragmentEqualizer fragment;

    public Band800HzSeekBarListener(FragmentEqualizer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EqualizerManager equalizer = FragmentEqualizer.getEqualizer(fragment);
        equalizer.setBand800Hz(progress);
        FragmentEqualizer.updateGainText(fragment, fragment.eqBand800hzGainText, progress);
        // Read only after setBand800Hz, so the chart shows the updated gain.
        fragment.mLineChart.setChartData(equalizer.getChartData());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
