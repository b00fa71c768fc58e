/*
 * Mirrors UseRecordEntity's fields as a VO, with useRecordSubList holding SupUseRecordSubVO lines
 * instead of entities.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.vo;

import java.util.Date;

import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The fields of this bill that its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupUseRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the entity's list, this one has no initializer, so it stays null until it is set.
     */
    private List<SupUseRecordSubVO> useRecordSubList;

    private Integer rentalFlag;

    private Date startDate;

    private Date endDate;

    private String systemId;

    private Long supplierId;

    /**
     * A primitive boolean, as in the entity, so it defaults to false.
     */
    private boolean notSignature;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
