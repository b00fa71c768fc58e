package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;
import com.lorlalio.business.record.vo.RecordestsumdetailVO;
import java.util.ArrayList;
import java.util.List;

/**
 * What the Recordestimatesummary controller returns and takes: the fields of RecordestimatesummaryEntity.
 */
@Getter
@Setter
public class RecordestimatesummaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private List<RecordestsumdetailVO> estsumdetailEntities = new ArrayList<>();
}
