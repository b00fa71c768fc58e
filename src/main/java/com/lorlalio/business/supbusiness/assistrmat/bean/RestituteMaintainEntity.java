/*
 * Maps one maintain row of table ejc_assistrmat_restitute_maintain through MyBatis-Plus, linked to
 * RestituteEntity by restituteId. Lombok supplies the accessors and an equality over the declared
 * fields only.
 */
package com.lorlalio.business.supbusiness.assistrmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_assistrmat_restitute_maintain")
public class RestituteMaintainEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long restituteId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    private String maintainName;
    private String maintainUnit;
    /**
     * The number, both prices, taxRate, tax and the sums are all stored BigDecimal values. None is
     * computed from another in this class, so editing one leaves the rest unchanged.
     */
    private BigDecimal maintainNum;
    private BigDecimal maintainPrice;
    private BigDecimal maintainTaxPrice;
    private BigDecimal taxRate;
    private BigDecimal tax;
    private BigDecimal mny;
    private BigDecimal sumMaintainMny;
    private BigDecimal sumMaintainTaxMny;
    private String memo;
}
