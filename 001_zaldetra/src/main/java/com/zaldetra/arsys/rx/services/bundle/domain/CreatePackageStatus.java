/*
 * Carries the status of a package creation or export: the package's name, id and version, the
 * export status, URL, last export date and user, and an error message. It is a plain mutable
 * holder with no logic.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

public class CreatePackageStatus
{
    /**
     * Status is kept as free text, so this class checks no set of allowed values.
     */
    private String packageExportStatus;

    private String packageName;

    private String packageId;

    private String packageVersion;

    /**
     * Null unless a caller sets it; nothing here ties it to the status value.
     */
    private String errorMessage;

    private String packageExportUrl;

    /**
     * Kept as a String, not a date type, so no format is enforced.
     */
    private String lastExportedDate;

    private String lastExportedBy;

    /**
     * Every field starts null until its setter is called.
     */
    public CreatePackageStatus()
    {

    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public String getPackageExportStatus()
    {
        return packageExportStatus;
    }

    /**
     * Stores the argument in packageExportStatus.
     */
    public void setPackageExportStatus(String packageDeployStatus)
    {
        this.packageExportStatus = packageDeployStatus;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public String getPackageId()
    {
        return packageId;
    }

    public void setPackageId(String packageId)
    {
        this.packageId = packageId;
    }

    public String getPackageVersion()
    {
        return packageVersion;
    }

    public void setPackageVersion(String packageVersion)
    {
        this.packageVersion = packageVersion;
    }

    public String getPackageExportUrl()
    {
        return packageExportUrl;
    }

    public void setPackageExportUrl(String packageExportUrl)
    {
        this.packageExportUrl = packageExportUrl;
    }

    public String getLastExportedDate()
    {
        return lastExportedDate;
    }

    public void setLastExportedDate(String lastExportedDate)
    {
        this.lastExportedDate = lastExportedDate;
    }

    public String getLastExportedBy()
    {
        return lastExportedBy;
    }

    public void setLastExportedBy(String lastExportedBy)
    {
        this.lastExportedBy = lastExportedBy;
    }
}
