package com.lorlalio.business.steelstructure.finance.vo;

import java.io.Serializable;

/**
 * A month's amount of the steel finance figures (the contract register mapper's queryFinance*
 * queries, which no caller reaches and which have no SQL; no caller names a field).
 */
public class MnyDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
