/*
 * Lists the package kinds INSTALL, UPDATE and EXPORT with integer codes 0 to 2. There is no lookup
 * from a code back to a constant.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

public enum DeploymentPackageType
{
    INSTALL(0), UPDATE(1), EXPORT(2);

    private int packageTypeValue;

    private DeploymentPackageType(int packageTypeValue)
    {
        this.packageTypeValue = packageTypeValue;
    }

    public int getPackageTypeValue()
    {
        return packageTypeValue;
    }
}
