/*
 * Declares two update operations on RentPicketageRefsupplierEntity records on top of IBaseService.
 * One updates by record id with a picketage state, the other from a TenderPicketageVO with a
 * status, and both return a String.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.rent.bean.RentPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentPicketageRefsupplierService extends IBaseService<RentPicketageRefsupplierEntity> {

    String updateById(Long id, Integer picketageState);

    String updateStatus(TenderPicketageVO vo, Integer status);

}
