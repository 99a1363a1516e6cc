/*
 * Stand-in for the platform's ThemeService (see README, "The stand-in host"): keeps the theme.css last stored and
 * serves it back; before one is stored it answers as the platform does for a missing resource.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.RxException;
import com.zaldetra.arsys.rx.services.theme.ThemeService;

public class StandInThemeService {

    private volatile byte[] css;

    public byte[] getCss() {
        if (css == null) {
            throw new RxException("Unable to get resource : themes/" + ThemeService.CSS_FILE_NAME);
        }
        return css;
    }

    public void persistCss(byte[] theme) {
        css = theme;
    }
}
