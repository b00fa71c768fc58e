/*
 * One change record of a supplier: which supplier, the kind of change and its display name, the
 * data before and after as text and as JSON strings, and the employee who made the change.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商修改记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ModifyRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String supplierCode;

    private String supplierName;

    private String supplierType;

    private String modifyType;

    private String modifyTypeName;

    private String beforeModifyData;

    private String afterModifyData;

    /**
     * The JSON fields are plain Strings. Nothing here checks that they parse, or that they match
     * the text fields.
     */
    private String beforeModifyJson;

    private String afterModifyJson;

    private Long employeeId;

    private String employeeCode;

    private String employeeName;
}
