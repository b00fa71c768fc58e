/*
 * Adds no fields to BaseVO beyond its serial version id.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class CtOtherFileTakeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
