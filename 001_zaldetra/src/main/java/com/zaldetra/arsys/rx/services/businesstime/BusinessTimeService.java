/*
 * Declares business-time calendar arithmetic: adding or subtracting an amount from a date,
 * counting the time between two dates, and finding free or next windows. Add, subtract and
 * difference each come in two forms, one taking a single fully qualified calendar name plus an
 * error status string, the other a list of calendar names. Every method may throw Exception.
 */
package com.zaldetra.arsys.rx.services.businesstime;

import com.zaldetra.arsys.rx.services.businesstime.domain.BusinessTimeAmountUnit;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

public interface BusinessTimeService {

    Date businessTimeAdd(Date searchStartDate, int amount, BusinessTimeAmountUnit unit, String fullyQualifiedCalendarsName, String errorStatus) throws Exception;
    
    Date businessTimeAdd(@NotNull Date startDate, @NotNull int amount, @NotNull BusinessTimeAmountUnit amountUnit, List<String> fullyQualifiedCalendarNames) throws Exception;

    
    Date businessTimeSubtract(Date searchStartDate, int amount, BusinessTimeAmountUnit unit, String fullyQualifiedCalendarsName, String errorStatus) throws Exception;
    
    Date businessTimeSubtract(@NotNull Date startDate, @NotNull int amount, @NotNull BusinessTimeAmountUnit amountUnit, List<String> fullyQualifiedCalendarNames) throws Exception;

    
    int businessTimeDifference(Date searchStartDate, Date searchEndDate, String fullyQualifiedCalendarsName, String errorStatus) throws Exception;
    
    int businessTimeDifference(@NotNull Date searchStartDate, @NotNull Date searchEndDate, List<String> fullyQualifiedCalendarNames) throws Exception;

    Date businessTimeFreeWindow(@NotNull Date startDate, @NotNull Date endDate, @NotNull int requiredTime, @NotNull int durationType, @NotNull int direction, @NotNull int occurrence, List<String> fullyQualifiedCalendarNames) throws Exception;

    /**
     * Unlike businessTimeFreeWindow, this returns its result as a String rather than a Date.
     */
    String businessTimeNextWindow(@NotNull Date startDate, @NotNull Date endDate, @NotNull int durationInSeconds, @NotNull int operation, List<String> fullyQualifiedCalendarNames) throws Exception;

}
