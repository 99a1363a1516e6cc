/*
 * Holds per-record import settings: an optional import order, whether rule execution is skipped,
 * how duplicate records are handled, and a data filter. It also defines key strings for those
 * settings.
 */
package com.zaldetra.arsys.rx.services.bundle.domain;

public class DataImportOptions
{
    /**
     * Integer rather than int, so null can mean no order was given.
     */
    private Integer importOrder;

    /**
     * Defaults to false.
     */
    private boolean ignoreRuleExecution;

    private DuplicateRecordActionType duplicateDataActionType;

    private String dataFilter;

    /**
     * Key strings for the option names; they are not read anywhere in this class.
     */
    public static final String NAME_KEY = "Name";

    public static final String IMPORT_ORDER_KEY = "ImportOrder";

    public static final String IGNORE_RULE_EXECUTION_KEY = "IgnoreRuleExecution";

    public static final String DUPLICATE_DATA_ACTION_TYPE_KEY = "DuplicateDataActionType";

    /**
     * Declared as Object, unlike the other keys, although it holds a String.
     */
    public static final Object DATA_FILTER_TYPE_KEY = "DataFilter";

    public DataImportOptions()
    {
        super();
        // Duplicate handling defaults to THROW_ERROR. The setter can replace it with any value,
        // including null.
        this.duplicateDataActionType = DuplicateRecordActionType.THROW_ERROR;
    }

    public boolean getIgnoreRuleExecution()
    {
        return this.ignoreRuleExecution;
    }

    public void setIgnoreRuleExecution(boolean ignoreRuleExecution)
    {
        this.ignoreRuleExecution = ignoreRuleExecution;
    }

    public DuplicateRecordActionType getDuplicateDataActionType()
    {
        return this.duplicateDataActionType;
    }

    public void setDuplicateDataActionType(DuplicateRecordActionType duplicateDataActionType)
    {
        this.duplicateDataActionType = duplicateDataActionType;
    }

    public String getDataFilter()
    {
        return this.dataFilter;
    }

    public void setDataFilter(String dataFilter)
    {
        this.dataFilter = dataFilter;
    }

    public Integer getImportOrder()
    {
        return this.importOrder;
    }

    public void setImportOrder(Integer importOrder)
    {
        this.importOrder = importOrder;
    }
}
