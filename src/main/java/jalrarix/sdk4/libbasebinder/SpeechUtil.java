/*
 * Defines preference key strings for speech settings: voice, speed, volume, pitch and engine. They
 * are public static and not final.
 */
package jalrarix.sdk4.libbasebinder;

public class SpeechUtil {

	/**
	 * 发音人偏好键
	 */
	public static String role_cn_preference = "role_cn_preference";
	
	/**
	 * 语速偏好键
	 */
	public static String speed_preference = "speed_preference";
	
	/**
	 * 音量偏好键
	 */
	public static String volume_preference = "volume_preference";

	/**
	 * 音调偏好键
	 */
	public static String pitch_preference = "pitch_preference";

	/**
	 * 引擎偏好键
	 */
	public static String engine_preference = "engine_preference";
	 
}
