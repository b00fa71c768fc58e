/*
 * Carries a picketage with its invite, document, win-notice status and id, the trustee's contact
 * and its supplier rows. Equals and hashCode include the fields of BaseVO because callSuper is
 * true.
 */
package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubPicketageEntity}, with its winners.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubPicketageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long documentId;
    private Integer winnoticeStatus;
    private Long winnoticeId;
    private Long trusteesId;
    private String trusteesName;
    private String trusteesPhone;
    private List<SubPicketageSupplierVO> picketageSupplierList;
}
