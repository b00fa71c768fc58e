/*
 * View of the salary lock holding only its state string beyond BaseVO's fields.
 */
package com.lorlalio.business.salary.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 工资封存
 */
@Data
public class LockVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String state;
}
