/*
 * Serves relieve rows of rent-out contracts through the operations inherited from BaseServiceImpl
 * over OutRmatContractRelieveMapper. Of the four overrides, only addRelieveFlag does real work: it
 * counts the relieve rows tied to one contract id and reports whether none exist. saveOrUpdate,
 * queryRelieveRecord and targetCost throw for any argument, and the exception message names the
 * interface method that was called.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRelieveEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractRelieveVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractRelieveRecordVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractRelieveMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRelieveService;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatContractRelieve. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("outRmatContractRelieveService")
public class OutRmatContractRelieveServiceImpl extends BaseServiceImpl<OutRmatContractRelieveMapper, OutRmatContractRelieveEntity> implements IOutRmatContractRelieveService {

    @Override
    public OutRmatContractRelieveVO saveOrUpdate(OutRmatContractRelieveVO contractPushCTRL) {
        throw new UnsupportedOperationException("IOutRmatContractRelieveService.saveOrUpdate");
    }

    @Override
    public Boolean addRelieveFlag(Long contractId) {
        // Returns true only when no relieve row has this contractId, whatever its bill state. For
        // example, if contract 7 already has two rows, the count is 2 and the result is false.
        return count(new LambdaQueryWrapper<OutRmatContractRelieveEntity>().eq(OutRmatContractRelieveEntity::getContractId, contractId)) == 0;
    }

    @Override
    public OutRmatContractRelieveRecordVO queryRelieveRecord(Long contractId) {
        throw new UnsupportedOperationException("IOutRmatContractRelieveService.queryRelieveRecord");
    }

    @Override
    public ExecutionVO targetCost(OutRmatContractRelieveEntity contract) {
        throw new UnsupportedOperationException("IOutRmatContractRelieveService.targetCost");
    }
}
