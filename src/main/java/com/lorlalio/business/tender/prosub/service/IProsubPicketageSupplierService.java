/*
 * Supplier comparison service for ProsubPicketageSupplierEntity that adds one lookup returning
 * VOs.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubPicketageSupplierEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 机电-物资采购-分供方询价表对照
 */
public interface IProsubPicketageSupplierService extends IBaseService<ProsubPicketageSupplierEntity> {

    /**
     * Returns a list rather than a single detail for one supplier id.
     */
    List<ProsubPicketageSupplierVO> queryDetail(Long supplierId);
}
