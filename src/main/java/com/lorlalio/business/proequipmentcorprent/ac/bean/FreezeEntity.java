/*
 * Records the commit user and date, the effective date and a performanceStatus for the contract
 * given by contractId. performanceStatus is an Integer here but a String on the contract entities.
 * These dates have no @JsonFormat, so they use Jackson's default format instead of the GMT+8
 * pattern.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_ac_freeze, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_freeze")
public class FreezeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private Long contractId;

    private Integer performanceStatus;
}
