/*
 * Adds to the base service for PurchasetransportationEntity one save call that works in
 * PurchasetransportationVO terms rather than entities.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.PurchasetransportationEntity;
import com.lorlalio.business.purchasingmanagement.vo.PurchasetransportationVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchasetransportationService extends IBaseService<PurchasetransportationEntity> {

    /**
     * Takes a VO with its purchasedetilList and answers in CommonResponse, the same reply shape
     * that the material plan's saveChange uses.
     */
    CommonResponse<PurchasetransportationVO> saveOrupdate(PurchasetransportationVO saveOrUpdateVO);
}
