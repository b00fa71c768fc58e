package com.lorlalio.business.scheme.vo;

import java.io.Serializable;

/**
 * A condition of the scheme plan detail's make-date warnings (makeDatePreWarn, makeDateOverWarn;
 * no caller in the program).
 */
public class SqlParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
