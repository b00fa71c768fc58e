package com.lorlalio.business.outrmat.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractSupplementRecordVO;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import java.util.List;
import java.util.Map;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatContract. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("outRmatContractService")
public class OutRmatContractServiceImpl extends BaseServiceImpl<OutRmatContractMapper, OutRmatContractEntity> implements IOutRmatContractService {

    @Override
    public OutRmatContractVO saveOrUpdate(OutRmatContractVO rmatContractVO, String effectStatus) {
        throw new UnsupportedOperationException("IOutRmatContractService.saveOrUpdate");
    }

    @Override
    public OutRmatContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IOutRmatContractService.queryDetail");
    }

    @Override
    public String delete(List<OutRmatContractVO> list) {
        throw new UnsupportedOperationException("IOutRmatContractService.delete");
    }

    @Override
    public JSONObject pageList(QueryParam queryParam) {
        throw new UnsupportedOperationException("IOutRmatContractService.pageList");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IOutRmatContractService.countContractAmount");
    }

    @Override
    public Boolean addSupplementFlag(Long contractId) {
        throw new UnsupportedOperationException("IOutRmatContractService.addSupplementFlag");
    }

    @Override
    public OutRmatContractSupplementRecordVO querySupplementRecord(Long contractId) {
        throw new UnsupportedOperationException("IOutRmatContractService.querySupplementRecord");
    }

    @Override
    public Boolean pushBillToSupCenter(OutRmatContractEntity contract) {
        throw new UnsupportedOperationException("IOutRmatContractService.pushBillToSupCenter");
    }

    @Override
    public Boolean delPushBill(OutRmatContractEntity contract) {
        throw new UnsupportedOperationException("IOutRmatContractService.delPushBill");
    }

    @Override
    public Boolean pushContract(OutRmatContractVO contractVO) {
        throw new UnsupportedOperationException("IOutRmatContractService.pushContract");
    }

    @Override
    public String validateContract(Long id, String contractCode, Long orgId, String code) {
        throw new UnsupportedOperationException("IOutRmatContractService.validateContract");
    }

    @Override
    public Boolean delContractFromPool(Long id) {
        throw new UnsupportedOperationException("IOutRmatContractService.delContractFromPool");
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        throw new UnsupportedOperationException("IOutRmatContractService.delWatermarkContractFile");
    }

    @Override
    public void updateProxyContract(Long businessId, Integer isProxyContract) {
        throw new UnsupportedOperationException("IOutRmatContractService.updateProxyContract");
    }

    @Override
    public void pushContractToRmat(JSONObject currency, Integer businessId, String code, String contractOut) {
        throw new UnsupportedOperationException("IOutRmatContractService.pushContractToRmat");
    }

    @Override
    public List<PriceContractVO> queryPriceContractDataByAssistRmatOut(String contractCode) {
        throw new UnsupportedOperationException("IOutRmatContractService.queryPriceContractDataByAssistRmatOut");
    }

    @Override
    public ParamsCheckVO checkParams(OutRmatContractVO outRmatContractVO) {
        throw new UnsupportedOperationException("IOutRmatContractService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRmatContractVO outRmatContractVO) {
        throw new UnsupportedOperationException("IOutRmatContractService.historyPriceCtrlContractPrice");
    }
}
