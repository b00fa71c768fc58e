package com.lorlalio.business.hr.vo;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A person of the HR system with the end date (jssr) of the labour contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseUserContractVO extends UserDataVO {

    private static final long serialVersionUID = 1L;

    private Date jssr;
}
