package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The award of a rent tender document (picketage), with the trustee a consultation goes
 * to; winnoticeStatus is 1 once its win notice is made and 2 once published.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rent_picketage")
public class RentPicketageEntity extends BaseEntity {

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
}
