package com.lorlalio.business.financeintegration.PMPayApply.service;

import com.lorlalio.business.financeintegration.PMPayApply.vo.PMJJFVO;

import java.util.List;

/**
 * The indirect cost rows of the finance intermediate database.
 */
public interface IPMJJFService {

    /**
     * Sets the finance flag of a project's rows of the period.
     */
    Boolean updateEntity(String projectId, String period, String cwFlag);

    List<PMJJFVO> getDetailByProjectId(Long projectId);
}
