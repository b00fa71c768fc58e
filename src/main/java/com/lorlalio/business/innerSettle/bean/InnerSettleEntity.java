/*
 * Maps an internal settlement bill to table ejc_prosub_inner_settle. Its amounts come in three
 * groups, detail, other and picking, each with its own amount, tax and tax-inclusive fields. Next
 * to these it keeps last and total amounts for the whole bill and for the detail group, plus a
 * settlement count. The three child lists hold the bill's line rows; each child entity has a
 * settleId field, which is the name the @SubEntity pidName attribute gives.
 */
package com.lorlalio.business.innerSettle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prosub_inner_settle")
public class InnerSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long companyId;

    private Long projectId;

    private BigDecimal taxMny;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String companyName;

    private Long managerOrgId;

    private String managerOrgName;

    private Integer settleTimes;

    private BigDecimal mny;

    private BigDecimal tax;

    private BigDecimal detailMny;

    private BigDecimal detailTax;

    private BigDecimal detailTaxMny;

    private BigDecimal otherMny;

    private BigDecimal otherTax;

    private BigDecimal otherTaxMny;

    private BigDecimal pickingMny;

    private BigDecimal pickingTax;

    private BigDecimal pickingTaxMny;

    private BigDecimal lastMny;

    private BigDecimal lastTaxMny;

    private BigDecimal totalMny;

    private BigDecimal totalTaxMny;

    /**
     * This list is not a table column, so MyBatis-Plus leaves it out of its generated SQL. It
     * starts as an empty list so rows can be added without a null check, and
     * InnerSettleDetailEntity.settleId holds the parent id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "innerSettleDetailService", pidName = "settleId")
    private List<InnerSettleDetailEntity> settleDetailList = new ArrayList<>();

    /**
     * This is handled like settleDetailList: it is not a column, it starts empty, and it is linked
     * through InnerSettleOtherEntity.settleId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "innerSettleOtherService", pidName = "settleId")
    private List<InnerSettleOtherEntity> settleOtherList = new ArrayList<>();

    /**
     * This is handled like settleDetailList: it is not a column, it starts empty, and it is linked
     * through InnerSettlePickingEntity.settleId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "innerSettlePickingService", pidName = "settleId")
    private List<InnerSettlePickingEntity> settlePickingList = new ArrayList<>();

    private BigDecimal lastDetailMny;

    private BigDecimal lastDetailTaxMny;

    private BigDecimal totalDetailMny;

    private BigDecimal totalDetailTaxMny;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8, so the time of day does not
     * appear in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;
}
