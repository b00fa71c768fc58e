/*
 * Holds one project manager row of an access bill, linked to it by accessId: an integer idCardType
 * code beside the id number, plus the manager's name, mobile phone and email.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的项目经理行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAccessManagerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;

    private Integer idCardType;

    private String idCardId;

    private String projectManagerName;

    private String mobileLinkPhone;

    private String electronicMail;
}
