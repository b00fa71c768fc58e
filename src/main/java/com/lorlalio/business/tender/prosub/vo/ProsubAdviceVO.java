/*
 * Carries an advice record: its bill code, picketage, supplier, title and content, three integer
 * flags, and the trustee's id, name and phone. Lombok generates the accessors, and equals and
 * hashCode also cover the fields of BaseVO.
 */
package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.prosub.bean.ProsubAdviceEntity}; the trustee comes from its picketage.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProsubAdviceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long picketageId;
    private Long supplierId;
    private String supplierName;
    private String titleName;
    private String content;
    private Integer scFlag;
    private Integer sendFlag;
    private Integer signFlag;
    private Long trusteesId;
    private String trusteesName;
    private String trusteesPhone;
}
