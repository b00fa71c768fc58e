/*
 * Carries the main target's bill code alongside the BaseVO fields, with Lombok accessors.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * A main target record.
 */
@Data
public class RecordMaintargetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
