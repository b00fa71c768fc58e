/*
 * Payroll view object with no fields of its own beyond BaseVO.
 */
package com.lorlalio.business.salary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 工资单
 */
@Data
public class PayrollVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
