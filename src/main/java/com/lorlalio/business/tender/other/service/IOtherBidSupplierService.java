package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 投标供应商候选方；中标供应商 服务类
 * </p>
 *
 */
public interface IOtherBidSupplierService extends IBaseService<OtherBidSupplierEntity> {

}
