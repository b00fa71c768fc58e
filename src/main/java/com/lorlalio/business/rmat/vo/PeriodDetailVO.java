/*
 * Declares no fields of its own, so it carries only BaseVO's, which its equality and hash include.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PeriodDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
