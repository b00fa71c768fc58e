package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.PayrollUnitEntity;
import com.lorlalio.business.salary.mapper.PayrollUnitMapper;
import com.lorlalio.business.salary.service.IPayrollUnitService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 工资预算单位表
 *
 */
@Service("payrollUnitService")
public class PayrollUnitServiceImpl extends BaseServiceImpl<PayrollUnitMapper, PayrollUnitEntity> implements IPayrollUnitService {

}
