package com.lorlalio.business.promaterial.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 申报计划: a declare plan as the pages send and read it, with its rows, and the filters of its\nexport (bill states, dates, orgs, purchase orgs and persons, refer states).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeclarePlanVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billDateEnd;

    private String billDateStart;

    private List<Integer> billStateList;

    private List<DeclarePlanDetailVO> declarePlanDetailList;

    private List<Long> listId;

    private List<Long> orgListId;

    private List<Long> parentOrgListId;

    private Long projectId;

    private Long purOrgType;

    private List<Long> purOrgTypeList;

    private List<Long> purPersonList;

    private Long purType;

    private List<Integer> referStateList;

    private String searchText;

    private String sort;

    private String purOrgTypeName;

    private String purTypeName;

    private Date approveTime;

    private String billCode;

    private Date billDate;

    private Integer billState;

    private String name;

    private Long orgId;

    private Long parentOrgId;

    private String projectCode;

    private String projectName;

    private String lot;

    private Long purPerson;
}
