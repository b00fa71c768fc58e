/*
 * Maps one ejc_market_result_analysis row as a Lombok data class. Its equals and hashCode include
 * the BaseEntity fields.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结果分析：所分析的商机（oppId）与是否中标（isWinInfo），审批通过后写回商机的中标结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_result_analysis")
public class ResultAnalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("opp_id")
    private Long oppId;

    /**
     * An Integer code rather than a Boolean, so it can hold values other than yes and no, or stay
     * null.
     */
    @TableField("is_win_info")
    private Integer isWinInfo;
}
