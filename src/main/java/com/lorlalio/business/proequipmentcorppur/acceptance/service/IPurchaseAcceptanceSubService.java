/*
 * Service contract for acceptance detail rows, adding to the base service one paged detail query
 * by contract id and search text.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceSubEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.AcceptAbleContractDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseAcceptanceSubService extends IBaseService<PurchaseAcceptanceSubEntity> {
    /**
     * The returned page is the mapper's result for the page passed in, which the implementation
     * hands through unchanged.
     */
    IPage<AcceptAbleContractDetailVO> pageAcceptAbleEquipDetail(IPage<AcceptAbleContractDetailVO> page, Long contractId,
                                                                String searchText);
}
