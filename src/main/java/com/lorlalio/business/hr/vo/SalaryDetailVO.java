package com.lorlalio.business.hr.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A person's salary line of the HR system (querySalaryDetail). The statement that would fill it has no
 * SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class SalaryDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
