/*
 * Service bean for the purchase contract change bill, registered as changePurchaseContractService
 * over ChangePurchaseContractMapper. Every method declared here throws
 * UnsupportedOperationException, with a message naming the interface and the method, so a call
 * fails at once and nothing is read or written. Any persistence this bean offers comes from what
 * it inherits from BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangePurchaseContractMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.ChangePurchaseContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of ChangePurchaseContractEntity. Members that nothing in this program calls are not
 * rebuilt and refuse with UnsupportedOperationException.
 */
@Service("changePurchaseContractService")
public class ChangePurchaseContractServiceImpl extends BaseServiceImpl<ChangePurchaseContractMapper, ChangePurchaseContractEntity> implements IChangePurchaseContractService {

    /**
     * Like each member below, this throws before touching its argument, so even a null id yields
     * UnsupportedOperationException rather than a lookup failure.
     */
    @Override
    public ChangePurchaseContractVO queryDetailRecord(Long id) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.queryDetailRecord");
    }

    @Override
    public Boolean editChangeFlag(Long id) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.editChangeFlag");
    }

    @Override
    public ChangePurchaseContractVO addConvertByConId(Long id, Long corporationId) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.addConvertByConId");
    }

    /**
     * Saving a change bill through this service throws. The VO passed in is left as it was, and
     * nothing reaches the database.
     */
    @Override
    public ChangePurchaseContractVO insertOrUpdate(ChangePurchaseContractVO vo, Boolean pushCostFalg) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.insertOrUpdate");
    }

    @Override
    public ChangePurchaseContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.queryDetail");
    }

    @Override
    public CommonResponse<String> deleteById(Long id) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.deleteById");
    }

    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.queryChangeCompare");
    }

    @Override
    public ChangePurchaseContractVO queryChangeRecord(Long id, Long contractId) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.queryChangeRecord");
    }

    /**
     * Applying a change to its contract also throws, so the contract's stored values stay as they
     * are whatever type or flags are passed.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long id, String type, Boolean modifyWriteContractTax,Boolean pushCostFalg) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.effectiveSaveWriteContract");
    }

    /**
     * The target cost and parameter checks, from here through checkParamsConstruction, give no
     * ParamsCheckVO back; a caller gets the exception instead of a warning list.
     */
    @Override
    public ParamsCheckVO targetCostCtrl(ChangePurchaseContractVO vo) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long contractId) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public ParamsCheckVO checkParams(ChangePurchaseContractVO vo, ParamsCheckVO checkResult) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(ChangePurchaseContractVO vo) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.checkParamsMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ChangePurchaseContractVO vo) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.checkParamsConstruction");
    }

    /**
     * Watermarking the change bill's contract file also throws, so no copy is made.
     */
    @Override
    public void asyncWatermarkById(Long id) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.asyncWatermarkById");
    }

    /**
     * PurchaseContractServiceImpl's method of the same name runs the history price comparison, but
     * this one throws for a change bill.
     */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangePurchaseContractVO vo) {
        throw new UnsupportedOperationException("IChangePurchaseContractService.historyPriceCtrlContractPrice");
    }
}
