/*
 * Keeps one shared TextToSpeech engine for the app and passes its utterance events to a single
 * SpeechCallback. setContextAndInit stores the application context and creates the engine if none
 * exists. The engine then calls onInit, which sets English on success or shuts the engine down and
 * rebuilds it on failure. Progress events are logged through LogHelper and passed to callback when
 * one is set. shutdownTts stops and releases the engine and drops the callback, so a later init
 * starts fresh. setCallback runs the palindrome check on defaultText first, but only when
 * speedThreshold exceeds 170.
 */
package app.fitness;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.util.Locale;

public class SpeechPlayer implements TextToSpeech.OnInitListener {
	public static SpeechPlayer instance;

	public float speedThreshold;
	public int initStatus;

	/**
	 * Copies only the first len / 2 characters. For an odd length the middle slot of the array
	 * stays unused.
	 */
	public static void copyHalf(int len, char[] charArray, String text) {
		for (int i = 0; i < len / 2; i++) {
			copyChar(charArray, i, text);
		}
	}

	public static void checkPalindrome(String text){
		long start = System.currentTimeMillis();
		int len = text.length();
		char[] charArray = new char[len % 2 == 0 ? len / 2 : len / 2 + 1 ];

		copyHalf(len, charArray, text);

		// Compares each copied character with its mirror from the end, moving outward from the
		// middle. For "Quadricep" (9 characters) i starts at 3, and 'd' differs from charAt(5),
		// which is 'i', so the check stops at once.
		for (int i = len / 2 - 1; i >= 0; i--) {
			if (charArray[i] != text.charAt(len - i - 1)) {
				System.out.println(text + "不是回文");
				System.out.println("耗时：" + (System.currentTimeMillis() - start));
				return;
			}
		}

		System.out.println(text + "是回文");
		System.out.println("耗时：" + (System.currentTimeMillis() - start));
	}

	public Context appContext;
	public TextToSpeech tts;
	public SpeechCallback callback;

	public static final String TAG = SpeechPlayer.class.getName();
	public String defaultText = "Quadricep";

	public static void copyChar(char[] charArray, int i, String text) {
		charArray[i] = text.charAt(i);
	}

	public void speakDefault() {
		checkPalindrome(defaultText);
	}

	public TextToSpeech.OnUtteranceCompletedListener utteranceListener = new TextToSpeech.OnUtteranceCompletedListener() {
		@Override
		public void onUtteranceCompleted(String utteranceId) {
			LogHelper.logError(TAG, "onUtteranceCompleted: " + utteranceId);
		}
	};
	public UtteranceProgressListener progressListener = new UtteranceProgressListener() {
		// This does not check callback for null. onStart checks it before calling.
		public void notifySpeechStart(String utteranceId) {
			callback.onSpeechStart(utteranceId);
		}

		@Override
		public void onDone(String utteranceId) {
			LogHelper.logError(TAG, "onDone: " + utteranceId);

			if (callback != null) callback.onSpeechDone(utteranceId);
		}

		@Override
		public void onError(String utteranceId, int errorCode) {
			// The base UtteranceProgressListener version of this method passes the call on to
			// onError(String). So errors with a code also reach callback.onSpeechError.
			super.onError(utteranceId, errorCode);
			LogHelper.logError(TAG, "utteranceId: " + utteranceId + " , errorCode :" + errorCode);
		}

		@Override
		public void onError(String utteranceId) {
			LogHelper.logError(TAG, "onError: " + utteranceId);

			if (callback != null) callback.onSpeechError(utteranceId);
		}

		@Override
		public void onStart(String utteranceId) {
			LogHelper.logError(TAG, "onStart: " + utteranceId);

			if (callback != null) {
				notifySpeechStart(utteranceId);
			}
		}

		@Override
		public void onStop(String utteranceId, boolean interrupted) {
			super.onStop(utteranceId, interrupted);
		}
	};

	public final boolean isOverSpeedThreshold() {
		return speedThreshold > 170;
	}

	// 创建对象
	public static SpeechPlayer getInstance() {
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	public static void createInstance() {
		synchronized (SpeechPlayer.class) {
			if (instance == null) {
				instance = new SpeechPlayer();
			}
		}
	}

	public TextToSpeech getTts() {
		return tts;
	}

	// 传入App的Context，初始化TTS
	public void initTts(Context context) {
		// A null tts means there is no engine. Repeated calls keep the first engine and do not
		// register the listeners twice.
		if (tts == null) {
			tts = new TextToSpeech(context, this);
			// Both listeners are registered. The completion listener only logs, and the progress
			// listener forwards events to callback.
			tts.setOnUtteranceCompletedListener(utteranceListener);

			if (context != null) {
				context.getMainLooper();
			}
			tts.setOnUtteranceProgressListener(progressListener);
		}
	}

	public void setContextAndInit(Context context) {
		// The application context is kept, so the engine and this singleton hold no Activity.
		appContext = context.getApplicationContext();
		initTts(appContext);
	}

	@Override
	public void onInit(int status) {
		// initStatus holds the last status reported by the engine, which is TextToSpeech.SUCCESS
		// or an error code.
		this.initStatus = status;
		LogHelper.logError(TAG, "语音播报初始化状态 ： " + status);
		if (status == TextToSpeech.SUCCESS) {
			setEnglishLanguage();
		} else if (tts != null) {
			// The failed engine is released and dropped, so initTts makes a new one. A failure
			// reported while an engine is still being built (none installed) is not retried.
			tts.shutdown();
			tts = null;
			setContextAndInit(appContext);
		}
	}

	// 设置语言为英文
	public void setEnglishLanguage() {
		int result = tts.setLanguage(Locale.ENGLISH);

		// Only these two result codes from setLanguage show the toast. Any other result is treated
		// as usable.
		if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
			Toast.makeText(appContext, "TTS not found", Toast.LENGTH_SHORT).show();
		}
	}

	public void clearProgressListener() {
		tts.setOnUtteranceProgressListener(null);
	}

	// 关闭TTS
	public void shutdownTts() {
		if (tts != null) {
			// stop drops queued speech before the engine is released. Clearing callback keeps late
			// listener events from reaching the old owner, and dropping tts lets initTts make a new
			// engine later.
			tts.stop();
			tts.shutdown();
			callback = null;
			// tts is still set at this point, so clearing the listener must come before the field
			// is set to null.
			clearProgressListener();
			tts = null;
		}
	}


	public void setCallback(SpeechCallback callback) {
		// speedThreshold starts at 0, so unless it is raised above 170 this only stores the
		// callback.
		if (isOverSpeedThreshold()) {
			speakDefault();
		}

		this.callback = callback;
	}

	public interface SpeechCallback {
		void onSpeechError(String utteranceId);

		void onSpeechDone(String utteranceId);

		void onSpeechStart(String utteranceId);
	}
}
