package com.lorlalio.business.pro.warn;

import java.io.Serializable;

/**
 * A condition of a settle warning query (the project rmat contracts' querySettleWarnContract; no
 * caller in the program).
 */
public class SqlParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
