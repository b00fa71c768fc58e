/*
 * Declares a single query that turns one chosId into a list of OtherPicketageSupplierVO rows.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherPicketageSupplierEntity;
import com.lorlalio.business.tender.other.vo.OtherPicketageSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 比价供应商列表 服务类接口
 * </p>
 *
 */
public interface IOtherPicketageSupplierService extends IBaseService<OtherPicketageSupplierEntity> {

    /**
     * Returns a list of supplier view objects for the given chosId.
     */
    List<OtherPicketageSupplierVO> queryDetail(Long chosId);
}
