/*
 * Makes Robolectric's MediaPlayer treat every data source as one second of media, except the
 * recording while its file is missing, which gets no media info.
 */
package sms.call.fake;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/**
 * The host's part in the tests: the device's sounds. Robolectric's MediaPlayer plays every data
 * source for one second, but the recorded voice only while its file exists, as on a device.
 */
final class Sounds {

	static final File RECORDING = new File("/sdcard/APKS_1/source.wav");

	static void install() {
		// Since && binds tighter than ?:, null goes only to the recording when its file is absent;
		// MediaInfo(1000, 0) means a 1000 ms duration with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> source.equals(DataSource.toDataSource(RECORDING.getPath()))
				&& !RECORDING.exists() ? null : new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
}
