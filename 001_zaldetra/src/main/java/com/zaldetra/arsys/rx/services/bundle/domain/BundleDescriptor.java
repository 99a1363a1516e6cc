package com.zaldetra.arsys.rx.services.bundle.domain;

public class BundleDescriptor
{
    private String id;

    private String version;

    private boolean hasCustomEntryPoint;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public boolean isHasCustomEntryPoint()
    {
        return hasCustomEntryPoint;
    }

    public void setHasCustomEntryPoint(boolean hasCustomEntryPoint)
    {
        this.hasCustomEntryPoint = hasCustomEntryPoint;
    }
}
