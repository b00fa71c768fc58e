/*
 * Adds four purchase settlement operations to the generic base service: save from a request plus
 * file, delete, supplier sign and lookup by source id.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.PurchaseSettlementVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 采购结算 服务类
 *
 */
public interface IPurchaseSettlementService extends IBaseService<PurchaseSettlementEntity> {

    /**
     * Reads its input from the request and the uploaded file rather than a VO, and returns only a
     * boolean.
     */
    boolean saveData(HttpServletRequest request, MultipartFile file);

    boolean delData(PurchaseSettlementVO settlementVO);

    PurchaseSettlementVO saveSupplierSign(PurchaseSettlementVO settlementVO);

    /**
     * 根据来源id 查询 采购结算
     */
    PurchaseSettlementVO queryBySourceId(String sourceId);
}
