package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractFreezeEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractFreezeVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractFreezeRecordVO;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractFreezeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractFreezeService;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatContractFreeze. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("outRmatContractFreezeService")
public class OutRmatContractFreezeServiceImpl extends BaseServiceImpl<OutRmatContractFreezeMapper, OutRmatContractFreezeEntity> implements IOutRmatContractFreezeService {

    @Override
    public OutRmatContractFreezeVO saveOrUpdate(OutRmatContractFreezeVO freeze) {
        throw new UnsupportedOperationException("IOutRmatContractFreezeService.saveOrUpdate");
    }

    @Override
    public Boolean addFreezeFlag(Long contractId) {
        throw new UnsupportedOperationException("IOutRmatContractFreezeService.addFreezeFlag");
    }

    @Override
    public OutRmatContractFreezeRecordVO queryFreezeRecord(Long contractId) {
        throw new UnsupportedOperationException("IOutRmatContractFreezeService.queryFreezeRecord");
    }
}
