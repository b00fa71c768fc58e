package com.lorlalio.business.suppliercn15.utils.enterprise.vo;

import java.io.Serializable;

/**
 * The information on a company that a company-information source (ICompanyCheckProcessor) answers.
 */
public class BaseCompanyInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
