/*
 * Enumerates deployment and package-creation states, each with an integer code from 0 to 12 and a
 * terminal flag. Static maps resolve a code or an exact constant name back to the constant.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

import java.util.HashMap;
import java.util.Map;

public enum DeployStatusEnum
{
    PendingDeploy(0, false),

    ReadyDeploy(1, false),

    Deploying(2, false),

    Deployed(3, true),

    PendingUndeploy(4, false),

    ReadyUndeploy(5, false),

    Undeploying(6, false),

    Undeployed(7, true),

    Error(8, true),

    DeployedWithImportError(9, true),

    DeployedWithImportWarning(10, true),

    PendingPackageCreate(11, false),

    PackageCreated(12, true);

    private int statusValue;

    /**
     * True for Deployed, Undeployed, Error, DeployedWithImportError, DeployedWithImportWarning and
     * PackageCreated; false for the pending, ready and in-progress states.
     */
    private boolean isTerminal;

    private static Map<Integer, DeployStatusEnum> deployStatusByStatusValue;

    private static Map<String, DeployStatusEnum> deployStatusByName;

    /**
     * Builds both maps once from values(). The constants exist before this block runs.
     */
    static
    {
        deployStatusByStatusValue = new HashMap<>();
        deployStatusByName = new HashMap<>();

        for (DeployStatusEnum deployStatus : values())
        {
            deployStatusByStatusValue.put(deployStatus.statusValue, deployStatus);
            deployStatusByName.put(deployStatus.name(), deployStatus);
        }
    }

    private DeployStatusEnum(int statusValue, boolean isTerminal)
    {
        this.statusValue = statusValue;
        this.isTerminal = isTerminal;
    }

    /**
     * This static overload returns a constant, while the instance method of the same name returns
     * an int. For example, 3 gives Deployed and 13 gives null.
     */
    public static DeployStatusEnum getStatusValue(int statusValue)
    {
        return deployStatusByStatusValue.get(statusValue);
    }

    /**
     * The match is on the exact, case-sensitive name: "Deployed" returns Deployed, "deployed"
     * returns null.
     */
    public static DeployStatusEnum getDeployStatus(String status)
    {
        return deployStatusByName.get(status);
    }

    public int getStatusValue()
    {
        return statusValue;
    }

    public boolean isTerminal()
    {
        return isTerminal;
    }

}
