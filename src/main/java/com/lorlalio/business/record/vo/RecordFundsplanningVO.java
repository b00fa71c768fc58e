package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * A funds planning record of an org.
 */
@Data
public class RecordFundsplanningVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;
}
