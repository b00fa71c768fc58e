/*
 * Service for equipment purchase plans, of whose own methods two do work. One sets the plan state
 * of a batch of plans in a single update. The other runs a plan's prices through the purchase
 * contract history price check by turning each plan line into a contract line. Its other own
 * methods throw UnsupportedOperationException with a message naming the interface and the method.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyDetailedEntity;
import org.springframework.beans.factory.annotation.Autowired;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.mapper.PurchaseApplyMapper;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.service.IPurchaseApplyService;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.vo.PurchaseApplyVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The service of PurchaseApplyEntity. Members that nothing in this program calls are not rebuilt
 * and refuse with UnsupportedOperationException.
 */
@Service("purchaseApplyService")
public class PurchaseApplyServiceImpl extends BaseServiceImpl<PurchaseApplyMapper, PurchaseApplyEntity> implements IPurchaseApplyService {

    /**
     * Provides the history price comparison that this service reuses for plans.
     */
    @Autowired
    private IPurchaseContractService contractService;


    @Override
    public void saveOrUpdates(PurchaseApplyEntity applyEntity) {
        throw new UnsupportedOperationException("IPurchaseApplyService.saveOrUpdates");
    }

    @Override
    public List<PurchaseApplyVO> queryApplyListByOrgId(Long orgId) {
        throw new UnsupportedOperationException("IPurchaseApplyService.queryApplyListByOrgId");
    }

    @Override
    public Boolean checkSameBillCode(PurchaseApplyVO vo) {
        throw new UnsupportedOperationException("IPurchaseApplyService.checkSameBillCode");
    }

    @Override
    public void updateBatApplyByQuoteType(List<String> idList, Integer planState) {
        // The plans cited, released or fully cited by a downstream bill take the new plan state.
        LambdaUpdateWrapper<PurchaseApplyEntity> wrapper = new LambdaUpdateWrapper<>();
        // One UPDATE sets plan_state for every id in the list and changes no other column. The ids
        // are passed as strings and compared with the id column.
        wrapper.in(PurchaseApplyEntity::getId, idList).set(PurchaseApplyEntity::getPlanState, planState);
        update(wrapper);
    }

    @Override
    public void removeBatch(List<Long> idList) {
        throw new UnsupportedOperationException("IPurchaseApplyService.removeBatch");
    }

    /** The plan's unit prices against those of the purchase contracts in effect (the history price check). */
    @Override
    public ParamsCheckVO checkParams(PurchaseApplyVO e) {
        // A temporary contract VO with no id and no orgName, so the check compares against every
        // contract in bill state 1 or 3, and its warnings carry a null organization name.
        PurchaseContractVO lines = new PurchaseContractVO();
        // Only the equipment id, name and price are copied; the check skips a plan line missing
        // its equipment id or its price.
        for (PurchaseApplyDetailedEntity detail : e.getDetailList()) {
            PurchaseContractDetailedEntity line = new PurchaseContractDetailedEntity();
            line.setDocId(detail.getDocId());
            line.setDocName(detail.getDocName());
            line.setPrice(detail.getPrice());
            lines.getDetailList().add(line);
        }
        // The check always returns exactly one element, so get(0) is that element: type none with
        // no entries, or warn with one entry per overpriced line.
        return contractService.historyPriceCtrlContractPrice(lines).get(0);
    }
}
