/*
 * Adds four temporary settlement operations to the generic base service: save from a request plus
 * file, delete, supplier sign and lookup by source id.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.service;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.TemporarySettlementVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 临时结算 服务类
 *
 */
public interface ITemporarySettlementService extends IBaseService<TemporarySettlementEntity> {

    /**
     * Input comes from the request and the file, not a VO; unlike saveSupplierSign, the result is
     * only a boolean.
     */
    boolean saveData(HttpServletRequest request, MultipartFile file);

    boolean delData(TemporarySettlementVO temporarySettlementVO);

    TemporarySettlementVO saveSupplierSign(TemporarySettlementVO temporarySettlementVO);

    TemporarySettlementVO queryBySourceId(String sourceId);
}
