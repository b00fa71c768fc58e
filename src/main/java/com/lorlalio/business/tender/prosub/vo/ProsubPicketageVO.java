/*
 * Carries a picketage with its trustee contact and win notice state, and its suppliers in
 * picketageSupplierList; equals includes BaseVO's fields and each supplier in the list.
 */
package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.prosub.bean.ProsubPicketageEntity} with its suppliers.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProsubPicketageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long documentId;
    private Long trusteesId;
    private String trusteesName;
    private String trusteesPhone;
    private Integer winnoticeStatus;
    private Long winnoticeId;
    private List<ProsubPicketageSupplierVO> picketageSupplierList;
}
