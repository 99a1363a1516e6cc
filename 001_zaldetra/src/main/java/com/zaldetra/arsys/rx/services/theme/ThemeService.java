/*
 * Reads and stores theme CSS as raw bytes; constants give its media type and file name.
 */
package com.zaldetra.arsys.rx.services.theme;

public interface ThemeService {

	public static final String CSS_MEDIA_TYPE = "text/css";
    public static final String CSS_FILE_NAME = "theme.css";

    public byte[] getCss();
    public void persistCss(byte[] theme);
	
}
