package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractChangeMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractChangeService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of RentContractChangeEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentContractChangeService")
public class RentContractChangeServiceImpl extends BaseServiceImpl<RentContractChangeMapper, RentContractChangeEntity> implements IRentContractChangeService {

    @Override
    public RentContractChangeVO saveOrUpdates(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.saveOrUpdates");
    }

    @Override
    public RentContractChangeVO addConvertByConId(Long supId, Long conType) {
        throw new UnsupportedOperationException("IRentContractChangeService.addConvertByConId");
    }

    @Override
    public RentContractChangeVO queryDetailRecord(Long parseLong) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryDetailRecord");
    }

    @Override
    public Boolean editChangeFlag(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.editChangeFlag");
    }

    @Override
    public ExecutionVO targetCost(RentContractChangeVO master, Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.targetCost");
    }

    @Override
    public void queryBpm(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryBpm");
    }

    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long id, String remarkInvalid, Boolean isRef) {
        throw new UnsupportedOperationException("IRentContractChangeService.effectiveSaveWriteContract");
    }

    @Override
    public CommonResponse<String> deleteById(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.deleteById");
    }

    @Override
    public RentContractChangeVO saveOrUpdate(RentContractChangeVO changeVO, Boolean submit) {
        throw new UnsupportedOperationException("IRentContractChangeService.saveOrUpdate");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(RentContractChangeVO rentChangeVo) {
        throw new UnsupportedOperationException("IRentContractChangeService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long billId) {
        throw new UnsupportedOperationException("IRentContractChangeService.viewTargetCostCtrlInfo");
    }

    @Override
    public RentContractChangeVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryDetail");
    }

    @Override
    public Boolean changeSignStatus(Long id, int type, String code) {
        // The signature service answers with the change bill's id and its signature status.
        RentContractChangeEntity changeEntity = selectById(id);
        if (changeEntity == null) {
            return false;
        }
        changeEntity.setSignatureState(String.valueOf(type));
        return saveOrUpdate(changeEntity, false);
    }

    @Override
    public ParamsCheckVO checkParams(RentContractChangeVO param, ParamsCheckVO checkVo) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParamsMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(RentContractChangeVO param) {
        throw new UnsupportedOperationException("IRentContractChangeService.checkParamsConstruction");
    }

    @Override
    public Map queryChangeCompare(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.queryChangeCompare");
    }

    @Override
    public void asyncWatermarkById(Long id) {
        throw new UnsupportedOperationException("IRentContractChangeService.asyncWatermarkById");
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractChangeVO contractChangeVO) {
        throw new UnsupportedOperationException("IRentContractChangeService.historyPriceCtrlContractPrice");
    }
}
