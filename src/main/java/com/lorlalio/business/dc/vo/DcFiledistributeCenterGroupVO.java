/*
 * Plain @Data holder, not a BaseVO, with an id, creation time, project, file date, two counts and
 * two org codes.
 */
package com.lorlalio.business.dc.vo;

import java.util.Date;
import lombok.Data;

@Data
public class DcFiledistributeCenterGroupVO {

    private Long id;
    private Date createTime;
    private Long projectId;
    private String projectName;
    private Date fileDate;
    private Integer securityNumber;
    private Integer qualityNumber;
    private String orgCode;
    private String parentOrgCode;
}
