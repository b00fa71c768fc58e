/*
 * Spring bean for contract change bills, built on BaseServiceImpl over
 * OutRentContractChangeMapper. Only changeSignStatus does work: it loads a change by id, records a
 * signature status on it and saves it back through the inherited entity save. Every other declared
 * member throws UnsupportedOperationException, and the message names the interface and the method.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractChangeEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentContractChangeMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractChangeService;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of OutRentContractChangeEntity. Members that nothing in this program calls are not rebuilt
 * and refuse with UnsupportedOperationException.
 */
@Service("outRentContractChangeService")
public class OutRentContractChangeServiceImpl extends BaseServiceImpl<OutRentContractChangeMapper, OutRentContractChangeEntity> implements IOutRentContractChangeService {

    /**
     * The message "IOutRentContractChangeService.saveOrUpdates" shows in stack traces which member
     * was reached. The same pattern holds for each throwing member below.
     */
    @Override
    public OutRentContractChangeVO saveOrUpdates(OutRentContractChangeVO rentContractChangeVO) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.saveOrUpdates");
    }

    @Override
    public OutRentContractChangeVO addConvertByConId(Long contractId, Long orgId) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.addConvertByConId");
    }

    @Override
    public OutRentContractChangeVO queryDetailRecord(Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.queryDetailRecord");
    }

    @Override
    public Boolean editChangeFlag(Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.editChangeFlag");
    }

    @Override
    public ExecutionVO targetCost(OutRentContractChangeVO vo, Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.targetCost");
    }

    @Override
    public void queryBpm(Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.queryBpm");
    }

    /**
     * Throws before reading any argument, so no contract or change data is touched whatever
     * isEffective is.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long id, String operation, Boolean isEffective) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.effectiveSaveWriteContract");
    }

    @Override
    public CommonResponse<String> deleteById(Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.deleteById");
    }

    /**
     * Takes only the VO type. changeSignStatus passes an entity, so its save resolves to
     * BaseServiceImpl's overload and not to this throwing one.
     */
    @Override
    public OutRentContractChangeVO saveOrUpdate(OutRentContractChangeVO rentContractChangeVO, Boolean isEffective) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.saveOrUpdate");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(OutRentContractChangeVO record) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.viewTargetCostCtrlInfo");
    }

    @Override
    public OutRentContractChangeVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.queryDetail");
    }

    /**
     * When no change bill has this id, the method returns false without saving. Otherwise the int
     * status is stored as its decimal text, for example 3 becomes "3".
     */
    @Override
    public Boolean changeSignStatus(Long id, int status, String remark) {
        // The signature service answers with the change bill's id and its signature status.
        OutRentContractChangeEntity changeEntity = selectById(id);
        if (changeEntity == null) {
            return false;
        }
        changeEntity.setSignatureState(String.valueOf(status));
        // The entity overload inherited from BaseServiceImpl does the save, with false as its
        // flag, and its boolean result is passed straight back to the caller.
        return saveOrUpdate(changeEntity, false);
    }

    /**
     * Throws, so no parameter checking happens on change bills through this bean.
     */
    @Override
    public ParamsCheckVO checkParams(OutRentContractChangeVO record, ParamsCheckVO inParams) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(OutRentContractChangeVO record) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.checkParamsMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(OutRentContractChangeVO record) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(OutRentContractChangeVO record) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.checkParamsConstruction");
    }

    @Override
    public Map queryChangeCompare(Long id) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.queryChangeCompare");
    }

    /**
     * Unlike the contract service's method of this name, which builds price rows and runs the
     * history price check, the change bill's version throws.
     */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRentContractChangeVO record) {
        throw new UnsupportedOperationException("IOutRentContractChangeService.historyPriceCtrlContractPrice");
    }
}
