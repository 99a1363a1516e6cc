/*
 * Public class with no fields, constructors or methods beyond the default.
 */
package com.zaldetra.arsys.rx.services.jdbc;

public class ReadSqlResult {
}
