/*
 * Implements the detail service on top of the base service by passing the paged detail query
 * straight to the mapper, with no checks or changes of its own.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceSubEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.mapper.PurchaseAcceptanceSubMapper;
import com.lorlalio.business.proequipmentcorppur.acceptance.service.IPurchaseAcceptanceSubService;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.AcceptAbleContractDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseAcceptanceSubService")
public class PurchaseAcceptanceSubServiceImpl extends BaseServiceImpl<PurchaseAcceptanceSubMapper, PurchaseAcceptanceSubEntity> implements IPurchaseAcceptanceSubService {

    /**
     * Injected by field, and of the same mapper type given to the base class as its type argument.
     */
    @Autowired
    private PurchaseAcceptanceSubMapper purchaseAcceptanceSubMapper;
    @Override
    public IPage<AcceptAbleContractDetailVO> pageAcceptAbleEquipDetail(IPage<AcceptAbleContractDetailVO> pageData, Long contractId, String searchText) {
        // A null contract id or search text is passed through unchanged, so how it filters rests
        // wholly on the mapper statement.
        return purchaseAcceptanceSubMapper.pageAcceptAbleEquipDetail(pageData, contractId, searchText);
    }
}
