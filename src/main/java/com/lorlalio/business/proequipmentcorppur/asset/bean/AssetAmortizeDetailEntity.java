/*
 * Maps one amortized piece of equipment to its table through MyBatis-Plus, with the shared columns
 * from BaseEntity. Each row names its asset and equipment and holds the amortization setting used.
 * It also keeps the period counts, the paired money values, and the subject and wbs the amount is
 * booked to. Lombok generates the accessors.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A row of ejc_proequipmentcorp_asset_amortize_detail, one piece of equipment amortized by a bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_amortize_detail")
public class AssetAmortizeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning AssetAmortizeEntity row, whose detailList names pid as its link field.
     */
    @TableField("pid")
    private Long pid;

    @TableField("asset_id")
    private Long assetId;

    @TableField("asset_name")
    private String assetName;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("equipment_name")
    private String equipmentName;

    @TableField("equipment_type_id")
    private Long equipmentTypeId;

    @TableField("equipment_type_name")
    private String equipmentTypeName;

    @TableField("leave_factory_code")
    private String leaveFactoryCode;

    /**
     * Id of the setting row, stored beside usePeriod and residualValueRate. Those two have the
     * same names and types as in AmortizeSetEntity, so the values stay on the line even if the
     * setting changes later.
     */
    @TableField("amortize_set_id")
    private Long amortizeSetId;

    @TableField("use_period")
    private Integer usePeriod;

    @TableField("residual_value_rate")
    private BigDecimal residualValueRate;

    @TableField("check_date")
    private Date checkDate;

    @TableField("last_amortize_date")
    private Date lastAmortizeDate;

    @TableField("used_amortize_num")
    private Integer usedAmortizeNum;

    @TableField("this_amortize_num")
    private Integer thisAmortizeNum;

    /**
     * Every money column from here on has a _tax twin. All are BigDecimal, so sums keep exact
     * decimal cents and do no binary rounding.
     */
    @TableField("original_value")
    private BigDecimal originalValue;

    @TableField("original_value_tax")
    private BigDecimal originalValueTax;

    @TableField("net_worth")
    private BigDecimal netWorth;

    @TableField("net_worth_tax")
    private BigDecimal netWorthTax;

    @TableField("residual_value")
    private BigDecimal residualValue;

    @TableField("residual_value_tax")
    private BigDecimal residualValueTax;

    @TableField("amortize_mny")
    private BigDecimal amortizeMny;

    @TableField("amortize_mny_tax")
    private BigDecimal amortizeMnyTax;

    @TableField("amortize_rate")
    private BigDecimal amortizeRate;

    /**
     * The subject and, below, the wbs are each stored as an id, a code and a name.
     */
    @TableField("subject_id")
    private Long subjectId;

    @TableField("subject_code")
    private String subjectCode;

    @TableField("subject_name")
    private String subjectName;

    @TableField("wbs_id")
    private Long wbsId;

    @TableField("wbs_code")
    private String wbsCode;

    @TableField("wbs_name")
    private String wbsName;
}
