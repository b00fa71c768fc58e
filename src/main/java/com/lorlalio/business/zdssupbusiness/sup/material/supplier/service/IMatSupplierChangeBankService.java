package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 供应商信息变更银行子表 服务类
 * </p>
 *
 */
public interface IMatSupplierChangeBankService extends IBaseService<MatSupplierChangeBankEntity> {

}
