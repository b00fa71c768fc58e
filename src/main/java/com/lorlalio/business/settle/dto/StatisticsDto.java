package com.lorlalio.business.settle.dto;

import com.lorlalio.foundation.orgcenter.vo.OrgVO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * The output statistics query: by management department (type 1) or by org (type 2), for a date.
 */
@Data
public class StatisticsDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer type;

    private Date date;

    private List<OrgVO> orgVOList;

    private List<OrgVO> managerDepartmentList;
}
