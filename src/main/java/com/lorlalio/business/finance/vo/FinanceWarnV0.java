/*
 * Declares no fields of its own; state comes from BaseVO.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class FinanceWarnV0 extends BaseVO {

    private static final long serialVersionUID = 1L;
}
