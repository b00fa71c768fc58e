package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * What the Recordquotasummary controller returns and takes: the bill code and the detail rows.
 */
@Getter
@Setter
public class RecordquotasummaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private List<RecordquotasummarydetaillVO> quotasummarydetailEntities = new ArrayList<>();
}
