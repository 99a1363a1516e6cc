package com.zaldetra.arsys.rx.services.common;

/**
 * Sort by value object containing the value of the Name and sort order
 */
public class SortByValue {
    private String propertyName;
    private final boolean isAscending;
    private static final String DESCENDING_SORT_COLUMN_PREFIX = "-";
    private static final String EMPTY_STRING = "";

    /** A leading "-" in the column name means descending order; it is stripped from the property name.
     * @param sortByColumnName
     */
    public SortByValue(String sortByColumnName) {
        boolean isAscendingSortColumn = isAscendingSortByValue(sortByColumnName);

        String columnName = sortByColumnName;
        if (!isAscendingSortColumn) {
            columnName = sortByColumnName.replaceFirst(DESCENDING_SORT_COLUMN_PREFIX, EMPTY_STRING);
        }
        this.propertyName = columnName;
        this.isAscending = isAscendingSortColumn;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public boolean getIsAscending() {
        return this.isAscending;
    }

    private boolean isAscendingSortByValue(String sortByColumnName) {
        boolean isAscendingSortColumn = true;
        if (sortByColumnName.startsWith(DESCENDING_SORT_COLUMN_PREFIX)) {
            isAscendingSortColumn = false;
        }
        return isAscendingSortColumn;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("SortByValue [propertyName=").append(propertyName).append(", isAscending=").append(isAscending).append("]").toString();
    }
}
