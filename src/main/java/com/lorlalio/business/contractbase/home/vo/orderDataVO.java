/*
 * Pairs a name with a contract amount. The lowercase class name must be written exactly as is
 * wherever it is referenced.
 */
package com.lorlalio.business.contractbase.home.vo;

import java.math.BigDecimal;

public class orderDataVO {

    private String name;
    private BigDecimal contractMny;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getContractMny() {
        return contractMny;
    }

    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }
}
