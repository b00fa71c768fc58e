/*
 * Maps one administrative-penalty risk row of an access bill to its table through MyBatis-Plus,
 * with Lombok-generated accessors and no logic.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的行政处罚风险行（企业信息查询带回）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_supplier_access_risk_administrative_penalty")
public class SupplierAccessRiskAdministrativePenaltyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Matches the accessId pidName on SupplierAccessEntity's administrativePenaltyList, which is
     * how the rows are found for a bill.
     */
    @TableField("access_id")
    private Long accessId;

    @TableField("unit_name")
    private String unitName;

    @TableField("decision_date")
    private Date decisionDate;

    /**
     * BigDecimal keeps the penalty amount as an exact decimal, so totals don't pick up
     * floating-point rounding.
     */
    @TableField("punish_mny")
    private BigDecimal punishMny;

    @TableField("pub_doc_num")
    private String pubDocNum;

    @TableField("decision_content")
    private String decisionContent;

    @TableField("reason")
    private String reason;
}
