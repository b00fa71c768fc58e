/*
 * Maps one surplus material row to its table through MyBatis-Plus. Each instance field names its
 * column in @TableField, and BaseEntity supplies the shared ones such as the id. Lombok generates
 * the accessors and equality, with BaseEntity's fields included through callSuper.
 */
package com.lorlalio.business.promaterial.ledger.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 剩余物资台账
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_surplus_material_ledger")
public class SurplusMaterialLedger extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * With an explicit column name, renaming the Java field leaves the SQL column unchanged. The
     * reverse also holds: changing the column means editing this string.
     */
    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("material_address")
    private String materialAddress;

    @TableField("material_name")
    private String materialName;

    @TableField("specif")
    private String specif;

    @TableField("model")
    private String model;

    @TableField("texture")
    private String texture;

    @TableField("unit")
    private String unit;

    /**
     * num is a BigDecimal, so fractional quantities are kept exactly. Reading a NULL column gives
     * null, not zero.
     */
    @TableField("num")
    private BigDecimal num;

    /**
     * originalAmount, originalPrice and originalUnit are stored independently. No product of price
     * and quantity is enforced here.
     */
    @TableField("original_amount")
    private BigDecimal originalAmount;

    @TableField("original_price")
    private BigDecimal originalPrice;

    @TableField("original_unit")
    private String originalUnit;

    @TableField("remark")
    private String remark;

    @TableField("contact")
    private String contact;

    @TableField("contact_number")
    private String contactNumber;

    /** 0 闲置, 1 已售出 */
    @TableField("process_state")
    private Integer processState;

    /** yyyy-MM-dd */
    @TableField("create_date")
    private String createDate;
}
