/*
 * Maps a store to ejc_store. Each store has an owning org or project, a StoreAttrEnum code in
 * attrFlag, a default flag and value totals.
 */
package com.lorlalio.business.zdsstore.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_store")
public class StoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long parentOrgId;

    private BigDecimal totalNetWorthTax;

    private BigDecimal totalOriginalValueTax;

    private BigDecimal totalResidualValueTax;

    /**
     * The integer form of a StoreAttrEnum code. The enum's codes are strings such as "1", so
     * convert with String.valueOf before calling getDescriptionByCode.
     */
    private Integer attrFlag;

    private String parentOrgInnerCode;

    private String parentOrgName;

    private String parentOrgCode;

    private Integer projectType;

    private Long projectId;

    private Long orgId;

    private Integer state;

    private String name;

    private BigDecimal totalMny;

    private String memo;

    private Integer defaultFlag;

    private String projectName;

    private String projectCode;

    private String orgName;

    private String orgCode;
}
