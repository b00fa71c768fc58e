/*
 * Adds four rent settlement operations to the generic base service: save from a request plus file,
 * delete, supplier sign and lookup by source id.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.RentSettlementVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 租赁结算 服务类
 *
 */
public interface IRentSettlementService extends IBaseService<RentSettlementEntity> {

    /**
     * Takes the request and one uploaded file rather than a VO, and returns only a boolean.
     */
    boolean saveData(HttpServletRequest request, MultipartFile file);

    boolean delData(RentSettlementVO settlementVO);

    RentSettlementVO saveSupplierSign(RentSettlementVO rentSettlementVO);

    RentSettlementVO queryBySourceId(String sourceId);
}
