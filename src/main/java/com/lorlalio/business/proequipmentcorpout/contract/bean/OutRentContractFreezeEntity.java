/*
 * Maps a contract freeze bill to ejc_outequipmentcorp_rent_contract_freeze via MyBatis-Plus. It
 * points at its contract by contract_id and records who committed it, when, and when it took
 * effect.
 */
package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_contract_freeze, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_contract_freeze")
public class OutRentContractFreezeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("contract_id")
    private Long contractId;

    /**
     * The performance state the bill targets, kept as an Integer while the contract entity stores
     * its own as a String.
     */
    @TableField("contract_performance_state")
    private Integer contractPerformanceState;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("effective_date")
    private Date effectiveDate;
}
