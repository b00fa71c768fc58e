package com.lorlalio.business.financeintegration.PMPayApply.service;

import java.util.List;

/**
 * The fixed asset amortization rows of the finance intermediate database.
 */
public interface IPMGDZCSJService {

    /**
     * Sets the finance flag of a project's rows of the periods given.
     */
    Boolean updateEntity(String projectId, List<String> period, String cwFlag);
}
