package com.lorlalio.business.hr.vo.salarySystem;

import java.io.Serializable;

import lombok.Data;

/**
 * A person's job for the salary system (queryAllJobSalary). The statement that would fill it has no
 * SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class SalaryJobDataVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
