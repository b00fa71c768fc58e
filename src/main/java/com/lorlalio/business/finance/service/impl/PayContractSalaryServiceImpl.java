package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.business.finance.mapper.PayContractSalaryMapper;
import com.lorlalio.business.finance.service.IPayContractSalaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class PayContractSalaryServiceImpl extends BaseServiceImpl<PayContractSalaryMapper, PayContractSalaryEntity> implements IPayContractSalaryService {
}
