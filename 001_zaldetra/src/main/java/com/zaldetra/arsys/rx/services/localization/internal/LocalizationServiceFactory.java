package com.zaldetra.arsys.rx.services.localization.internal;

import com.zaldetra.arsys.rx.services.localization.LocalizationService;

/**
 * Singleton holder for retrieving the currently bound LocalizationService.
 */
public final class LocalizationServiceFactory {

    private static final LocalizationServiceFactory INSTANCE = new LocalizationServiceFactory();

    private LocalizationService localizationService;

    private LocalizationServiceFactory() {
    }

    public static LocalizationServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the service.
     * 
     * @param newLocalizationService
     *            the LocalizationService.
     */
    public void bind(final LocalizationService newLocalizationService) {
        this.localizationService = newLocalizationService;
    }

    /**
     * Removes the bound service.
     * 
     * @param oldLocalizationService
     *            the LocalizationService.
     */
    public void unbind(final LocalizationService oldLocalizationService) {
        this.localizationService = null;
    }

    /**
     * @return the LocalizationService using the factory.
     */
    public LocalizationService getLocalizationService() {
        return this.localizationService;
    }

}
