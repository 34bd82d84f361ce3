/*
 * Vibrates briefly and plays the default notification sound, at most once per four seconds per
 * instance, and does neither when the ringer is silent. The audio and vibrator services come from
 * the application context when the instance is built. The ringtone is looked up on first use and
 * kept for later calls.
 */
package com.norlerix.chdc.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.norlerix.chdc.SmurfsApplication;

public class VibratorUtil {
	private static final int MIN_TIME_OUT = 4 * 1000;
	long lastNotificationTime;
	protected AudioManager audioManager = (AudioManager) SmurfsApplication.getInstance()
			.getApplicationContext()
			.getSystemService(Context.AUDIO_SERVICE);

	protected Vibrator vibrator = (Vibrator) SmurfsApplication.getInstance()
			.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

	private Ringtone ringtone;

	public void vibrateAndPlayTone() {
		// The timestamp is set before the silent-mode check, so a silent call also starts a new
		// four-second window.
		if (System.currentTimeMillis() - lastNotificationTime < MIN_TIME_OUT) {
			return;
		}
		try {
			lastNotificationTime = System.currentTimeMillis();

			if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				return;
			}
			// This waits 0 ms, vibrates 180 ms, pauses 80 ms and vibrates 120 ms; -1 means the
			// pattern does not repeat.
			long[] pattern = { 0, 180, 80, 120 }; // OFF/ON/OFF/ON...
			vibrator.vibrate(pattern, -1);

			if (ringtone == null) {
				Uri notificationUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				ringtone = RingtoneManager.getRingtone(
						SmurfsApplication.getInstance()
								.getApplicationContext(), notificationUri);
				if (ringtone == null) {
					return;
				}
			}
			// A tone still playing from an earlier call is left alone, and no second play starts.
			if (ringtone.isPlaying()) {
				return;
			}

			ringtone.play();

			// Only manufacturers whose name contains "samsung", in any case, get the timed stop
			// below.
			String deviceBrand = android.os.Build.MANUFACTURER;
			if (deviceBrand != null
					&& deviceBrand.toLowerCase().contains("samsung")) {
				// stop the tone after 3 seconds without blocking the caller
				new Thread() {
					public void run() {
						try {
							Thread.sleep(3000);
							if (ringtone.isPlaying()) {
								ringtone.stop();
							}
						} catch (Exception e) {
						}
					};
				}.start();
			}

		} catch (Exception e) {
			// Any exception is logged and ends the call.
			e.printStackTrace();
		}
	}

}
