/*
 * Holds one supplier admission record as a plain bean. Lombok's @Data generates its accessors, and
 * its equals and hashCode compare only the fields declared here, not those inherited from BaseVO.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * 分包商准入单。
 */
@Data
public class SupplierAccessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private Integer billState;

    private String name;

    private String socialCreditCode;

    private String type;

    private Long inviteId;

    private Date invokeDate;
}
