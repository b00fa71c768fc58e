/*
 * Spring bean salaryExtraService that serves SalaryExtraEntity through BaseServiceImpl and
 * SalaryExtraMapper, with no members of its own.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.SalaryExtraEntity;
import com.lorlalio.business.process.mapper.SalaryExtraMapper;
import com.lorlalio.business.process.service.ISalaryExtraService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("salaryExtraService")
public class SalaryExtraServiceImpl extends BaseServiceImpl<SalaryExtraMapper, SalaryExtraEntity> implements ISalaryExtraService {


}
