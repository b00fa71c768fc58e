/*
 * Spring bean salaryPayApplyDetailWorkerService that declares no members; all its persistence
 * comes from BaseServiceImpl bound to SalaryPayApplyDetailWorkerMapper and
 * SalaryPayApplyDetailWorkerEntity.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.SalaryPayApplyDetailWorkerEntity;
import com.lorlalio.business.profinance.mapper.SalaryPayApplyDetailWorkerMapper;
import com.lorlalio.business.profinance.service.ISalaryPayApplyDetailWorkerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("salaryPayApplyDetailWorkerService")
public class SalaryPayApplyDetailWorkerServiceImpl extends BaseServiceImpl<SalaryPayApplyDetailWorkerMapper, SalaryPayApplyDetailWorkerEntity> implements ISalaryPayApplyDetailWorkerService {
}
