package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.mapper.TemporarySettlementMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.ITemporarySettlementService;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo.TemporarySettlementVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

/**
 * The service of TemporarySettlementEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("temporarySettlementService")
public class TemporarySettlementServiceImpl extends BaseServiceImpl<TemporarySettlementMapper, TemporarySettlementEntity> implements ITemporarySettlementService {

    @Override
    public TemporarySettlementVO saveOrUpdate(TemporarySettlementVO temporarySettlementVO) {
        throw new UnsupportedOperationException("ITemporarySettlementService.saveOrUpdate");
    }

    @Override
    public void delete(List<TemporarySettlementVO> temporarySettlementVOList) {
        throw new UnsupportedOperationException("ITemporarySettlementService.delete");
    }

    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {
        throw new UnsupportedOperationException("ITemporarySettlementService.getDateMny");
    }

    @Override
    public boolean pushSettleToPool(TemporarySettlementVO temporarySettlementVO) {
        throw new UnsupportedOperationException("ITemporarySettlementService.pushSettleToPool");
    }

    @Override
    public boolean delSettleFromPool(Long billId) {
        throw new UnsupportedOperationException("ITemporarySettlementService.delSettleFromPool");
    }

    @Override
    public ExecutionVO targetCost(TemporarySettlementEntity settlementEntity) {
        throw new UnsupportedOperationException("ITemporarySettlementService.targetCost");
    }

    @Override
    public CommonResponse<TemporarySettlementVO> pushCost(TemporarySettlementVO temporarySettlementVO) {
        throw new UnsupportedOperationException("ITemporarySettlementService.pushCost");
    }

    @Override
    public void costPush(TemporarySettlementEntity temporarySettlementVO) {
        throw new UnsupportedOperationException("ITemporarySettlementService.costPush");
    }

    @Override
    public boolean pushBillToSupCenter(TemporarySettlementEntity temporarySettlementVO, String billTypeCode) {
        throw new UnsupportedOperationException("ITemporarySettlementService.pushBillToSupCenter");
    }

    @Override
    public CommonResponse<String> updatePushBill(TemporarySettlementEntity temporarySettlementVO, String billTypeCode) {
        throw new UnsupportedOperationException("ITemporarySettlementService.updatePushBill");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        throw new UnsupportedOperationException("ITemporarySettlementService.updateBillSupSignSyncInfo");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long billId) {
        throw new UnsupportedOperationException("ITemporarySettlementService.pushTargetCost");
    }

    @Override
    public ParamsCheckVO checkParams(TemporarySettlementVO param) {
        throw new UnsupportedOperationException("ITemporarySettlementService.checkParams");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(TemporarySettlementVO param) {
        throw new UnsupportedOperationException("ITemporarySettlementService.checkParamsMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsSupplierMny(TemporarySettlementVO suppliers) {
        throw new UnsupportedOperationException("ITemporarySettlementService.checkParamsSupplierMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(TemporarySettlementVO construction) {
        throw new UnsupportedOperationException("ITemporarySettlementService.checkParamsConstruction");
    }
}
