package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * The contract of a project overview (RecordProjoverviewController.queryDetail).
 */
@Data
public class ProjectcontractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

}
