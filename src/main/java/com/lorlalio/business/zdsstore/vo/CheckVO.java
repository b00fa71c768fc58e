/*
 * Holds a stock-check bill's header and its rows. The header has the code, check date and state,
 * the person, organisation, parent organisation, project and store, three flags and the cost
 * amounts. Its rows are CheckDetailVO objects in checkSubList.
 */
package com.lorlalio.business.zdsstore.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class CheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * Jackson writes and reads checkDate as a day only (yyyy-MM-dd) in the GMT+8 zone, so any time
     * of day is dropped from the JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkDate;

    private Integer billState;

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

    private String storeAttrFlag;

    private String proportionFlag;

    private String relationFlag;

    private BigDecimal costMny;

    private BigDecimal costTaxMny;

    private List<CheckDetailVO> checkSubList;

    private String billStateName;

    private String storeAttrName;
}
