package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.PayrollPersonEntity;
import com.lorlalio.business.salary.mapper.PayrollPersonMapper;
import com.lorlalio.business.salary.service.IPayrollPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 工资单人员表
 *
 */
@Service("payrollPersonService")
public class PayrollPersonServiceImpl extends BaseServiceImpl<PayrollPersonMapper, PayrollPersonEntity> implements IPayrollPersonService {

}
