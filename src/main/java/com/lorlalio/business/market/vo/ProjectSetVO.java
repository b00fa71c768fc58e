/*
 * Carries one project of the market's project set: names, units, classification ids, the source
 * bill and planned dates. Lombok generates the accessors, and because equals and hashCode call the
 * superclass, two instances are equal only when their BaseVO fields match as well as these.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * 项目设置: a project of the market's project set (ejc_promarket_project_set).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String name;
    private String shortName;
    private String buildUnitName;
    private String orgName;
    private String constructName;
    private String attribute;
    private String designer;
    private String supervisor;
    private String taxType;
    private String address;
    private Long buildUnitId;
    private Long orgId;
    private Long constructId;
    private Long docCategoryId;
    private Long engineeringTypeId;
    private Long projectType;
    private Long fundsSource;
    private Long industryType;
    private Long nationalId;
    private Long projectRank;
    private Long sourceBillId;
    private Integer billState;
    private Integer planDateNum;
    private Date projectDate;
    private Date planStartDate;
    private Date planEndDate;
}
