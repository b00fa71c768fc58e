package com.lorlalio.business.sub.vo;

import java.io.Serializable;

/**
 * A type of SubContractMapper's or SubSettleMapper's statements that no job of the program runs.
 */
public class SubSettleDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
