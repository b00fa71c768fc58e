/*
 * A plain bean with hand-written getters and setters for a bill-state or filing-state update. It
 * holds no logic, and its setters keep the objects they are given.
 */
package com.lorlalio.business.pub.commonupdate.param;

import java.util.Map;

/**
 * @Description: 通用修改单据状态、归档状态的参数：表 tableName 中 id 为 billId 的单据。
 * 修改单据状态时把字段 fieldName 改为 fieldValue；
 * 修改归档状态时 fields 与 tableNames 的键相同，tableNames 给出每个键的字段名，fields 给出它的新值。
 */
public class CommonUpdateParam {

    private Long billId;

    private String tableName;

    private String fieldName;

    /**
     * Typed Object so a value of any column type can pass; the value must suit the column named by
     * fieldName.
     */
    private Object fieldValue;

    /**
     * Its keys are meant to match those of tableNames, and nothing here checks that they do.
     */
    private Map<String, Object> fields;

    private Map<String, String> tableNames;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Object getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(Object fieldValue) {
        this.fieldValue = fieldValue;
    }

    public Map<String, Object> getFields() {
        return fields;
    }

    public void setFields(Map<String, Object> fields) {
        // Keeps the caller's map itself, so later changes to that map show through getFields.
        this.fields = fields;
    }

    public Map<String, String> getTableNames() {
        return tableNames;
    }

    public void setTableNames(Map<String, String> tableNames) {
        this.tableNames = tableNames;
    }
}
