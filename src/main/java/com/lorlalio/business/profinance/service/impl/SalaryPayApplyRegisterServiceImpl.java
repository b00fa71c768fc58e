/*
 * Spring bean salaryPayApplyRegisterService with no members of its own; its persistence comes
 * entirely from BaseServiceImpl bound to SalaryPayApplyRegisterMapper and
 * SalaryPayApplyRegisterEntity.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.SalaryPayApplyRegisterEntity;
import com.lorlalio.business.profinance.mapper.SalaryPayApplyRegisterMapper;
import com.lorlalio.business.profinance.service.ISalaryPayApplyRegisterService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("salaryPayApplyRegisterService")
public class SalaryPayApplyRegisterServiceImpl extends BaseServiceImpl<SalaryPayApplyRegisterMapper, SalaryPayApplyRegisterEntity> implements ISalaryPayApplyRegisterService {
}
