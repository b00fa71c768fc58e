package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目设置: a project of the market's project set (ejc_promarket_project_set).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String name;
    private String shortName;
    private Date projectDate;
    private Long buildUnitId;
    private String buildUnitName;
    private Long orgId;
    private String orgName;
    private Long constructId;
    private String constructName;
    private String attribute;
    private String designer;
    private String supervisor;
    private String taxType;
    private Long docCategoryId;
    private Long engineeringTypeId;
    private Long projectType;
    private Long fundsSource;
    private Long industryType;
    private Long nationalId;
    private String address;
    private Date planStartDate;
    private Date planEndDate;
    private Integer planDateNum;
    private Long projectRank;
    private Long sourceBillId;
    private Integer billState;
}
