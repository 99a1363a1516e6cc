/*
 * Declares one call that supplies a smart reporting URL.
 */
package com.zaldetra.arsys.rx.services.report;

public interface SmartReportingUrlService {

	String getUrl();

}
