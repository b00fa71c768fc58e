/*
 * Adds one bill code field to BaseVO; Lombok @Data writes the accessors, equals, hashCode and
 * toString.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * An org structure record.
 */
@Data
public class RecordOrgstructureVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
