package com.lorlalio.business.busniessplan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * A row of the fund recovery planning detail, as its controller sends and takes it.
 */
@Data
public class FundrecoveryplanningdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long mid;

    private String sort;

    private String remarks;

    private String process;

    private String contractStartEndTime;

    private String planStartEndTime;

    private String reviewers;

    private String docking;

    private String response;
}
