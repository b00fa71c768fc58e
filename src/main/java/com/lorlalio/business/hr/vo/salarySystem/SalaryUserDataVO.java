package com.lorlalio.business.hr.vo.salarySystem;

import java.io.Serializable;

import lombok.Data;

/**
 * A person for the salary system (queryAllUserSalary). The statement that would fill it has no SQL in
 * any part and no job reaches it, so it carries no field.
 */
@Data
public class SalaryUserDataVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
