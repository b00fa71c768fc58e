/*
 * Supplier-mapping service for ProsubPicketageRefsupplierEntity, with two status updates that each
 * return a String.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.prosub.bean.ProsubPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 总承包部-机电部材材料代购-汇总询价（供应商对照表）
 */
public interface IProsubPicketageRefsupplierService extends IBaseService<ProsubPicketageRefsupplierEntity> {

    /**
     * Both updates take an Integer status; this one is keyed by a Long id, and updateStatus by a
     * whole TenderPicketageVO.
     */
    String updateById(Long id, Integer status);

    String updateStatus(TenderPicketageVO entity, Integer status);
}
