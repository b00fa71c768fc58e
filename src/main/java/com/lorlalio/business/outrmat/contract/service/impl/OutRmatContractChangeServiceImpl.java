/*
 * Binds the contract-change service bean to its mapper and entity through BaseServiceImpl. Each of
 * the nine interface methods overridden here throws UnsupportedOperationException before touching
 * its arguments. The exception message names the interface and the method, as in
 * IOutRmatContractChangeService.pushContract, so a log shows which entry point was called. Through
 * these methods nothing is read, written or pushed.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractChangeVO;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractChangeRecordVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import java.util.List;
import java.util.Map;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractChangeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeService;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatContractChange. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("outRmatContractChangeService")
public class OutRmatContractChangeServiceImpl extends BaseServiceImpl<OutRmatContractChangeMapper, OutRmatContractChangeEntity> implements IOutRmatContractChangeService {

    /**
     * The throw comes before outRmatContractChange is used, so a null argument raises this same
     * exception, not a NullPointerException.
     */
    @Override
    public OutRmatContractChangeVO saveOrUpdate(OutRmatContractChangeVO outRmatContractChange) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.saveOrUpdate");
    }

    @Override
    public OutRmatContractChangeRecordVO queryChangeRecord(Long contractId) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.queryChangeRecord");
    }

    @Override
    public OutRmatContractChangeVO queryContractRecordDetail(Long contractId) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.queryContractRecordDetail");
    }

    /**
     * The return type is CommonResponse, but no response is ever built. Callers receive the
     * exception rather than a failure response and must catch it if they handle errors through
     * responses.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long changeId, String contractCode, Boolean isEffective, Boolean isWrite) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.effectiveSaveWriteContract");
    }

    @Override
    public void deleteByIds(List<OutRmatContractChangeVO> list) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.deleteByIds");
    }

    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.queryChangeCompare");
    }

    /**
     * Declared to return Boolean, yet it never returns true, false or null, because every call
     * ends in the exception.
     */
    @Override
    public Boolean pushContract(OutRmatContractVO contractVO, String effectStatus) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.pushContract");
    }

    @Override
    public ParamsCheckVO checkParams(OutRmatContractChangeVO changeVO) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRmatContractChangeVO changeVO) {
        throw new UnsupportedOperationException("IOutRmatContractChangeService.historyPriceCtrlContractPrice");
    }
}
