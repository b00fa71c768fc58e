/*
 * Carries an advice's bill code, picketage, supplier, scFlag, sendFlag and signFlag states, memo
 * and the trustee's id, name and phone between service and callers. Lombok generates the
 * accessors, and equality also compares BaseVO's fields.
 */
package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubAdviceEntity}, with its picketage's trustee.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubAdviceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long picketageId;
    private Long supplierId;
    private String supplierName;
    private Integer scFlag;
    private Integer sendFlag;
    private Integer signFlag;
    private String memo;
    private Long trusteesId;
    private String trusteesName;
    private String trusteesPhone;
}
