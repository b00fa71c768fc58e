package com.lorlalio.business.hr.vo.salarySystem;

import java.io.Serializable;

import lombok.Data;

/**
 * A person's transfer for the salary system (queryAllTransferSalary). The statement that would fill it
 * has no SQL in any part and no job reaches it, so it carries no field.
 */
@Data
public class SalaryTransferDataVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
