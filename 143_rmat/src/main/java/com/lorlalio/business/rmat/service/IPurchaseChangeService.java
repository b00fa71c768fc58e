/*
 * Extends IBaseService for PurchaseChangeEntity with operations on VOs: a save-or-update wrapped
 * in a CommonResponse, batch deletion from a PurchaseChangeVO list, and three lookups by Long id,
 * two returning PurchaseChangeVO and one a PurchaseChangeRecordVO.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseChangeEntity;
import com.lorlalio.business.rmat.vo.PurchaseChangeRecordVO;
import com.lorlalio.business.rmat.vo.PurchaseChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 材料变更协议主表 服务类
 *
 */
public interface IPurchaseChangeService extends IBaseService<PurchaseChangeEntity> {

    CommonResponse<PurchaseChangeVO> saveOrUpdate(PurchaseChangeVO purchaseChangeVO);

    PurchaseChangeVO queryDetail(Long id);

    void deletePurchaseChange(List<PurchaseChangeVO> list);

    PurchaseChangeVO queryDetails(Long id);

    PurchaseChangeRecordVO queryChangeRecord(Long id);
}
