package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.PayrollRegisterDetailEntity;
import com.lorlalio.business.profinance.mapper.PayrollRegisterDetailMapper;
import com.lorlalio.business.profinance.service.IPayrollRegisterDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: PayrollRegisterDetailServiceImpl
 */
@Service("payrollRegisterDetailService")
public class PayrollRegisterDetailServiceImpl extends BaseServiceImpl<PayrollRegisterDetailMapper, PayrollRegisterDetailEntity> implements IPayrollRegisterDetailService {
}
