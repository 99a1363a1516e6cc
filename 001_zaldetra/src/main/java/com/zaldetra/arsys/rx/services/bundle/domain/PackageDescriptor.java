package com.zaldetra.arsys.rx.services.bundle.domain;

public class PackageDescriptor
{
    private String packageName;

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }
}
