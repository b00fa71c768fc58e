/*
 * Declares the supplier bid information service for sub-package picketage and adds one detail
 * lookup.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubPicketageSupplierEntity;
import com.lorlalio.business.tender.sub.vo.SubPicketageSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包 供应商投标信息服务类
 *
 */
public interface ISubPicketageSupplierService extends IBaseService<SubPicketageSupplierEntity> {

    /**
     * Returns a list of supplier VOs for one id, not a single record.
     */
    List<SubPicketageSupplierVO> queryDetail(Long id);

}
