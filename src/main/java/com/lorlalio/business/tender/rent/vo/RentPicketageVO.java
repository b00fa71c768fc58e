/*
 * Picketage header linking an invitation and a document, with trustee contact and win notice
 * fields; equals ignores BaseVO's fields.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentPicketageEntity}, with
 * its suppliers.
 */
@Data
public class RentPicketageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long documentId;
    private String billCode;
    private Integer billState;
    private Integer winnoticeStatus;
    private Long winnoticeId;
    private Long trusteesId;
    private String trusteesName;
    private String trusteesPhone;
    private Long orgId;
    private String memo;
    /**
     * Equals compares this list element by element in order; a null list and an empty one count as
     * different.
     */
    private List<RentPicketageSupplierVO> picketageSupplierList;
}
