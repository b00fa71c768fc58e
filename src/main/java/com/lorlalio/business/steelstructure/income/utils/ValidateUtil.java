package com.lorlalio.business.steelstructure.income.utils;

import org.springframework.stereotype.Component;

/**
 * Checks that an upstream bill (a contract, a budget) still has the version the client loaded.
 */
@Component
public class ValidateUtil {

    /**
     * True when the bill's version is the one given, or when no version is given (the bill was
     * not made from an upstream one).
     */
    public Boolean validateUpStreamVersion(String billId, String billTypeCode, Integer version) {
        return com.lorlalio.business.promaterial.finance.utils.ValidateUtil.validateUpstreamVersion(billId, billTypeCode, version);
    }
}
