package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayContractSalaryService extends IBaseService<PayContractSalaryEntity> {
}
