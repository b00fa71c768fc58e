package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商变更银行信息 服务类
 */
public interface ISupplierChangeBankService extends IBaseService<SupplierChangeBankEntity> {
}
