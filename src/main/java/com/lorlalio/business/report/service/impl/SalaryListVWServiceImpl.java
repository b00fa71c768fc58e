/*
 * Registers the salaryListVWService Spring bean with no members of its own; its methods come from
 * BaseServiceImpl, bound to SalaryListVWMapper and SalaryListVWEntity.
 */
package com.lorlalio.business.report.service.impl;

import com.lorlalio.business.report.bean.SalaryListVWEntity;
import com.lorlalio.business.report.mapper.SalaryListVWMapper;
import com.lorlalio.business.report.service.ISalaryListVWService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("salaryListVWService")
public class SalaryListVWServiceImpl extends BaseServiceImpl<SalaryListVWMapper, SalaryListVWEntity> implements ISalaryListVWService {
}
