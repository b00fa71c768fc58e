/*
 * Maps a stock-check bill header to ejc_store_check. Each bill is for one store, with its project
 * or org and the parent org. Its detail rows are loaded into checkSubList through
 * checkDetailService, matched on their checkId.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_store_check")
public class CheckEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Date checkDate;

    /** the approval state, which the store check hook reads (a later check not yet approved blocks abstaining) */
    private Integer billState;

    /**
     * Not a column. It is filled by the SubEntity loader from the detail rows whose checkId equals
     * this bill's id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "checkDetailService", pidName = "checkId")
    private List<CheckDetailEntity> checkSubList;

    private Long employeeId;

    private String employeeName;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long storeId;

    private String storeName;

    /**
     * Holds a StoreAttrEnum code as text, such as "1" for 主材库.
     */
    private String storeAttrFlag;

    private String proportionFlag;

    private String relationFlag;

    /**
     * Check totals in the same net and tax-inclusive pair that each detail row carries.
     */
    private BigDecimal costMny;

    private BigDecimal costTaxMny;
}
