package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * The project detail of a project overview (RecordProjoverviewController.queryDetail).
 */
@Data
public class ProjectdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

}
