/*
 * Each move of the 2 kHz slider goes to the shared equalizer first. Then the band's gain label and
 * the curve of all bands are redrawn.
 */
package unnamed;

import android.widget.SeekBar;

import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer;

/**
 * 2 kHz slider: sets the band on the equalizer, then its gain label and the chart.
 */
public class Band2kHzSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FragmentEqualizer fragment;

    public Band2kHzSeekBarListener(FragmentEqualizer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EqualizerManager equalizer = FragmentEqualizer.getEqualizer(fragment);
        equalizer.setBand2kHz(progress);
        FragmentEqualizer.updateGainText(fragment, fragment.eqBand2khzGainText, progress);
        // Read after setBand2kHz, so the curve includes the value just applied.
        fragment.mLineChart.setChartData(equalizer.getChartData());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
