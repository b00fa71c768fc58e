/*
 * Carries the few project fields returned by IHomePortalApi.queryProjectByProjectIds: the project
 * id, name, code and jtCode.
 */
package com.lorlalio.business.contractbase.home.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对外接口的项目信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectInfoApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String name;
    private String code;
    private String jtCode;
}
