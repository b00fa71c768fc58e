package com.lorlalio.business.bedget.vo;

import com.lorlalio.business.record.vo.RecordQuotaanalysisVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A change bill of a quota analysis as saveChange takes and returns it, with its detail rows and the records of the bill.
 */
@Getter
@Setter
public class ChangeQuotaanalysisVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long quotaanalysisId;

    private String billCode;

    private Integer billState;

    private String changeReason;

    private Date effectDate;

    private List<ChangeQuotaanalysisdetailVO> changeQuotaanalysisdetailEntities = new ArrayList<>();

    private List<RecordQuotaanalysisVO> recordQuotaanalysisList = new ArrayList<>();
}
