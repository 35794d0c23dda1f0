package app.callback3;

/** The request data a captcha window is opened with (com.lorvodex.tiny captcha layouts). */
public class CaptchaData {
}
