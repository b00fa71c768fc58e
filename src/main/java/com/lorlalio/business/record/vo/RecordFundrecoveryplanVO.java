/*
 * Carries the fund recovery plan's bill code alongside the BaseVO fields, with Lombok-generated
 * accessors.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * A fund recovery plan record.
 */
@Data
public class RecordFundrecoveryplanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
