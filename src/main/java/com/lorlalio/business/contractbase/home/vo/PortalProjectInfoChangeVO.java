/*
 * Extends PortalProjectInfoVO with the id of the project info that this change bill alters, and
 * the date the change takes effect.
 */
package com.lorlalio.business.contractbase.home.vo;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目信息变更单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PortalProjectInfoChangeVO extends PortalProjectInfoVO {

    private static final long serialVersionUID = 1L;

    private Long infoSourceId;
    private Date effectuateDate;
}
