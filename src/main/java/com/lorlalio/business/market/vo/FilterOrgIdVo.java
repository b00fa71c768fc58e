package com.lorlalio.business.market.vo;

import lombok.Data;

/**
 * The filter of IProjectApi.queryFilterOrgIds: the org, the date and the project status.
 */
@Data
public class FilterOrgIdVo {

    private Long orgId;

    private String dateIn;

    private String projectStatus;
}
