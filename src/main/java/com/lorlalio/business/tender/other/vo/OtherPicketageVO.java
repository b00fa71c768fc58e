/*
 * Carries a picketage with its suppliers as plain data. The @Data equality ignores BaseVO fields
 * but does compare the nested supplier list.
 */
package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.other.bean.OtherPicketageEntity}, with
 * its suppliers.
 */
@Data
public class OtherPicketageVO extends BaseVO {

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
     * Holds this picketage's supplier rows. Expect null as well as an empty list.
     */
    private List<OtherPicketageSupplierVO> picketageSupplierList;
}
