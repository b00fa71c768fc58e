package com.lorlalio.business.record.vo;

import com.lorlalio.business.busniessplan.vo.ProjectcontractVO;
import com.lorlalio.business.busniessplan.vo.ProjectdetailVO;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;

/**
 * A project overview record; its detail answer carries the record once as project detail and once as contract.
 */
@Data
public class RecordProjoverviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private List<ProjectdetailVO> projectdetailList;

    private List<ProjectcontractVO> projectcontractList;
}
