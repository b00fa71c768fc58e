/*
 * Registers under the bean name changeService and gets its working persistence for ChangeEntity
 * through ChangeMapper from BaseServiceImpl. Every IChangeService method declared in this class
 * throws UnsupportedOperationException with a message of the interface name, a dot and the method
 * name, so a stack trace or log shows which entry point was reached. The class holds no state and
 * needs no call order.
 */
package com.lorlalio.business.ac.service.impl;

import com.lorlalio.business.ac.bean.ChangeEntity;
import com.lorlalio.business.ac.mapper.ChangeMapper;
import com.lorlalio.business.ac.service.IChangeService;
import com.lorlalio.business.ac.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of ChangeEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

    @Override
    public ChangeVO queryDetailRecord(Long recordId) {
        throw new UnsupportedOperationException("IChangeService.queryDetailRecord");
    }

    /**
     * The Boolean result is never produced; the call throws before any flag is touched.
     */
    @Override
    public Boolean editChangeFlag(Long id) {
        throw new UnsupportedOperationException("IChangeService.editChangeFlag");
    }

    /**
     * Saving through this VO path fails, while the inherited BaseServiceImpl persistence on
     * ChangeEntity, such as saveOrUpdate, stays usable.
     */
    @Override
    public ChangeVO insertOrUpdate(ChangeVO change) {
        throw new UnsupportedOperationException("IChangeService.insertOrUpdate");
    }

    @Override
    public ChangeVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IChangeService.queryDetail");
    }

    @Override
    public ChangeVO addConvertByConId(Long id,Long recordId) {
        throw new UnsupportedOperationException("IChangeService.addConvertByConId");
    }

    /**
     * No CommonResponse error comes back, so callers that only test the response get an exception
     * instead.
     */
    @Override
    public CommonResponse<String> deleteById(Long id) {
        throw new UnsupportedOperationException("IChangeService.deleteById");
    }

    @Override
    public Map<String,Object> queryChangeCompare(Long id) {
        throw new UnsupportedOperationException("IChangeService.queryChangeCompare");
    }

    @Override
    public ChangeVO queryChangeRecord(Long id, Long changeId) {
        throw new UnsupportedOperationException("IChangeService.queryChangeRecord");
    }

    /**
     * Neither withCtrl nor ignoreCtrl is read, so every flag combination fails alike.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long contractId, String type, Boolean withCtrl, Boolean ignoreCtrl) {
        throw new UnsupportedOperationException("IChangeService.effectiveSaveWriteContract");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(ChangeVO change) {
        throw new UnsupportedOperationException("IChangeService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IChangeService.viewTargetCostCtrlInfo");
    }

    /**
     * None of the target-cost members reads its arguments.
     */
    @Override
    public ExecutionVO targetCost(ChangeVO contract,String type,Integer flag) {
        throw new UnsupportedOperationException("IChangeService.targetCost");
    }

    /**
     * The ParamsCheckVO passed in is neither changed nor returned.
     */
    @Override
    public ParamsCheckVO checkParams(ChangeVO type,ParamsCheckVO paramsCheckVO) {
        throw new UnsupportedOperationException("IChangeService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(ChangeVO contract) {
        throw new UnsupportedOperationException("IChangeService.checkParamsMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ChangeVO change) {
        throw new UnsupportedOperationException("IChangeService.checkParamsConstruction");
    }

    /**
     * No watermark work starts, whatever the id.
     */
    @Override
    public void asyncWatermarkById(Long changeEntityId) {
        throw new UnsupportedOperationException("IChangeService.asyncWatermarkById");
    }

    /**
     * Void, so the exception is the only outcome and no contract totals change.
     */
    @Override
    public void updateTotalChangeDataByContractId(ChangeEntity changeEntity, String operateCode) {
        throw new UnsupportedOperationException("IChangeService.updateTotalChangeDataByContractId");
    }
}
