/*
 * Maps the header of an other-in bill to ejc_assiststore_other_in: code, state, source, date,
 * store, project, organisation, employee, memo and the in amounts. sourceTypeName, billStateName
 * and otherInDetailList are marked @TableField(exist = false), so MyBatis-Plus maps no column for
 * them. The detail list's @SubEntity names otherInDetailService, with inId as the parent key.
 */
package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 其他入库单
 */
@Data
@TableName("ejc_assiststore_other_in")
public class OtherInEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /** 来源：0 自制，其他为送货单 */
    private Integer sourceType;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd in GMT+8, so JSON drops the time of day,
     * and a parsed value is midnight in that zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date inDate;

    private Long storeId;

    private String storeName;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long employeeId;

    private String employeeName;

    private BigDecimal inMny;

    private BigDecimal inTaxMny;

    private String memo;

    @TableField(exist = false)
    private String sourceTypeName;

    @TableField(exist = false)
    private String billStateName;

    @SubEntity(serviceName = "otherInDetailService", pidName = "inId")
    @TableField(exist = false)
    private List<OtherInDetailEntity> otherInDetailList;
}
