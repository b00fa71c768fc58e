/*
 * Provides CRUD over pay-contract salary lines and passes the already-applied amount query for
 * salary ids to the mapper. PayContractServiceImpl turns that result into a per-salary map for the
 * team side.
 */
package com.lorlalio.business.finance.service.impl;

import java.util.List;
import com.lorlalio.business.finance.vo.PayContractSalaryVO;
import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.business.finance.mapper.PayContractSalaryMapper;
import com.lorlalio.business.finance.service.IPayContractSalaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class PayContractSalaryServiceImpl extends BaseServiceImpl<PayContractSalaryMapper, PayContractSalaryEntity> implements IPayContractSalaryService {

    @Override
    public List<PayContractSalaryVO> querySalaryAlreadyApplyMny(List<Long> salaryIds) {
        // The caller collects these rows with Collectors.toMap, so the mapper must return each
        // salary id at most once and with a non-null amount.
        return baseMapper.querySalaryAlreadyApplyMny(salaryIds);
    }
}
