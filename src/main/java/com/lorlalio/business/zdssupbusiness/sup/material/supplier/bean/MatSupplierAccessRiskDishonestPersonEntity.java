/*
 * Maps one dishonest-debtor risk row of a material supplier access bill. The row records the case
 * code, court, person, performance, publish date and amount involved. It is reached through
 * dishonestPersonList.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单的失信被执行人风险行（企业信息查询带回）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_supplier_access_risk_dishonest_person")
public class MatSupplierAccessRiskDishonestPersonEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Parent bill id, named as pidName by dishonestPersonList in MatSupplierAccessEntity.
     */
    @TableField("access_id")
    private Long accessId;

    @TableField("case_code")
    private String caseCode;

    @TableField("court_name")
    private String courtName;

    @TableField("dishonest_person_name")
    private String dishonestPersonName;

    @TableField("performance")
    private String performance;

    @TableField("publish_date")
    private Date publishDate;

    @TableField("amount_involved")
    private BigDecimal amountInvolved;
}
