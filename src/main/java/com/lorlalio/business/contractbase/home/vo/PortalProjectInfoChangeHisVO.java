/*
 * Extends PortalProjectInfoVO with the id of the project info that the history row belongs to, and
 * the row's effective date.
 */
package com.lorlalio.business.contractbase.home.vo;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目信息变更历史
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PortalProjectInfoChangeHisVO extends PortalProjectInfoVO {

    private static final long serialVersionUID = 1L;

    private Long infoSourceId;
    private Date effectuateDate;
}
