/*
 * Binds IBaseService to RentPicketageSupplierEntity and adds a query that returns a list of
 * RentPicketageSupplierVO for one Long id.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentPicketageSupplierEntity;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentPicketageSupplierService extends IBaseService<RentPicketageSupplierEntity> {

    List<RentPicketageSupplierVO> queryDetail(Long id);

}
