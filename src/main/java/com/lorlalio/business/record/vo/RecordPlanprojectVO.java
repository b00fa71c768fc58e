/*
 * Holds a project planning record's bill code and its list of detail rows, on top of the fields
 * BaseVO supplies.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;

/**
 * A project planning record with its rows.
 */
@Data
public class RecordPlanprojectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private List<RecordPlanprojectdetailVO> planprojectdetailEntities;
}
