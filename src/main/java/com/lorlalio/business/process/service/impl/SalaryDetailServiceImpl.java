/*
 * Spring bean salaryDetailService that serves SalaryDetailEntity through BaseServiceImpl and
 * SalaryDetailMapper; it adds nothing to that base class.
 */
package com.lorlalio.business.process.service.impl;

import com.lorlalio.business.process.bean.SalaryDetailEntity;
import com.lorlalio.business.process.mapper.SalaryDetailMapper;
import com.lorlalio.business.process.service.ISalaryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("salaryDetailService")
public class SalaryDetailServiceImpl extends BaseServiceImpl<SalaryDetailMapper, SalaryDetailEntity> implements ISalaryDetailService {


}
