package com.lorlalio.business.scheme.vo;

import java.io.Serializable;

/**
 * a scheme plan offered for reference (SchemePlanMapper.querySchemePlanRef; no caller in the program).
 */
public class SchemePlanRefVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
