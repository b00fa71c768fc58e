/*
 * Maps a contract change row of ejc_outrmat_contract_change through MyBatis-Plus, linked to its
 * contract by contractId.
 */
package com.lorlalio.business.outrmat.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_contract_change")
public class OutRmatContractChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A plain nullable Long under the default update strategy, so an update that leaves it null
     * keeps the stored value.
     */
    @TableField("watermark_contract_change_file_id")
    private Long watermarkContractChangeFileId;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_state")
    private Integer billState;
}
