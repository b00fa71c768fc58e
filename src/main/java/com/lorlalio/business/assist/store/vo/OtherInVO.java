/*
 * Other-inbound bill as exchanged with the client: header, store, project, organization and
 * handler, the totals inMny and inTaxMny, and its detail entities. Jackson writes inDate as a
 * yyyy-MM-dd string in GMT+8, so the time of day is dropped.
 */
package com.lorlalio.business.assist.store.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.assist.store.bean.OtherInDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 其他入库单
 */
@Data
public class OtherInVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /** 来源：0 自制，其他为送货单 */
    private Integer sourceType;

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

    /**
     * Display text kept beside the numeric sourceType and billState. Nothing in this class keeps
     * the two in step.
     */
    private String sourceTypeName;

    private String billStateName;

    private List<OtherInDetailEntity> otherInDetailList;
}
