/*
 * Spring service for the per-person salary lines, inheriting all of its operations from
 * BaseServiceImpl over PMSalarySystemDetailMapper.
 */
package com.lorlalio.business.financeintegration.PMSalary.service.impl;

import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzDetailEntity;
import com.lorlalio.business.financeintegration.PMSalary.mapper.PMSalarySystemDetailMapper;
import com.lorlalio.business.financeintegration.PMSalary.service.IPMSalarySystemDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name PMSalarySystemDetailService, which any injection by name must
 * use.
 */
@Service("PMSalarySystemDetailService")
public class PMSalarySystemDetailServiceImpl extends BaseServiceImpl<PMSalarySystemDetailMapper, PMGzDetailEntity>
        implements IPMSalarySystemDetailService {
}
