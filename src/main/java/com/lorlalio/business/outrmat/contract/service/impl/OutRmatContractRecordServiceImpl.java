/*
 * Serves OutRmatContractRecordEntity rows through BaseServiceImpl under the bean name
 * "outRmatContractRecordService". OutRmatContractServiceImpl injects it to list a contract's
 * record rows.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordEntity;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRecordMapper;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Adds no methods. The list(wrapper) call that querySupplementRecord makes is inherited from the
 * base class.
 */
@Service("outRmatContractRecordService")
public class OutRmatContractRecordServiceImpl extends BaseServiceImpl<OutRmatContractRecordMapper, OutRmatContractRecordEntity> implements IOutRmatContractRecordService {

}
