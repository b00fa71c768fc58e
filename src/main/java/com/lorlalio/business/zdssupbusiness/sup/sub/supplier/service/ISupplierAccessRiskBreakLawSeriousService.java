package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商准入严重违法
 */
public interface ISupplierAccessRiskBreakLawSeriousService extends IBaseService<SupplierAccessRiskBreakLawSeriousEntity> {

}
