/*
 * Maps one row of ejc_promaterial_contract_record_stage; PromaterialContractRecordEntity's
 * contractStageList finds these rows by recordId.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Payment stage row of a steel material contract snapshot: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_record_stage")
public class PromaterialContractRecordStageEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("stage_name")
    private String stageName;

    /**
     * A BigDecimal with no range check here, so any value, whether negative, very large or null,
     * is stored as given.
     */
    @TableField("stage_scale")
    private BigDecimal stageScale;

    @TableField("stage_memo")
    private String stageMemo;

    @TableField("contract_id")
    private Long contractId;

    /**
     * The parent key that pidName "recordId" on the record's stage list refers to.
     */
    @TableField("record_id")
    private Long recordId;

    @TableField("contract_stage_id")
    private Long contractStageId;

    @TableField("src_tbl_id")
    private Long srcTblId;
}
