/*
 * Implements the plan service on BaseServiceImpl, and only checkParams does any work. It turns
 * each plan line into a contract detail line carrying docId, docName and price, and wraps the
 * lines in a PurchaseContractVO. It then hands that to the contract service's history price check,
 * so plan prices are judged by the same rule as contract prices.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseplan.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.mapper.PurchasePlanMapper;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.service.IPurchasePlanService;
import com.lorlalio.business.proequipmentcorppur.purchaseplan.vo.PurchasePlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The service of PurchasePlanEntity. Members that nothing in this program calls are not rebuilt
 * and refuse with UnsupportedOperationException.
 */
@Service("purchasePlanService")
public class PurchasePlanServiceImpl extends BaseServiceImpl<PurchasePlanMapper, PurchasePlanEntity> implements IPurchasePlanService {

    /**
     * Used only by checkParams, to run the contract price check.
     */
    @Autowired
    private IPurchaseContractService contractService;

    @Override
    public void saveOrUpdates(PurchasePlanEntity entity) {
        throw new UnsupportedOperationException("IPurchasePlanService.saveOrUpdates");
    }

    @Override
    public List<PurchasePlanVO> queryPlanListByOrgId(Long orgId) {
        throw new UnsupportedOperationException("IPurchasePlanService.queryPlanListByOrgId");
    }

    @Override
    public Boolean checkSameBillCode(PurchasePlanVO vo) {
        throw new UnsupportedOperationException("IPurchasePlanService.checkSameBillCode");
    }

    @Override
    public void updateBatPlanByQuoteType(List<String> ids, Integer quoteType) {
        throw new UnsupportedOperationException("IPurchasePlanService.updateBatPlanByQuoteType");
    }

    /** The plan's unit prices against those of the purchase contracts in effect (the history price check). */
    @Override
    public ParamsCheckVO checkParams(PurchasePlanVO vo) {
        // The fresh VO holds only the copied lines. None of the plan's header fields are passed.
        PurchaseContractVO lines = new PurchaseContractVO();
        // An empty plan sends a VO with no lines, and the check still runs.
        for (PurchasePlanDetailedEntity detail : vo.getDetailList()) {
            // Only docId, docName and price are copied. Every other field stays as a new line has
            // it.
            PurchaseContractDetailedEntity line = new PurchaseContractDetailedEntity();
            line.setDocId(detail.getDocId());
            line.setDocName(detail.getDocName());
            line.setPrice(detail.getPrice());
            lines.getDetailList().add(line);
        }
        // Only the first check result is returned. If the result list is empty, get(0) throws
        // IndexOutOfBoundsException.
        return contractService.historyPriceCtrlContractPrice(lines).get(0);
    }
}
