package com.lorlalio.business.promaterial.pricelib.vo;

import java.io.Serializable;

/**
 * A purchase contract's row for the material price library.
 */
public class PriceContractVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
