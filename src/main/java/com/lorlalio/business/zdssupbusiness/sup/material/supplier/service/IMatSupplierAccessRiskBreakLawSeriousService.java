package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 材料供应商准入风险管理-影响我司严重违约记录子表 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessRiskBreakLawSeriousService extends IBaseService<MatSupplierAccessRiskBreakLawSeriousEntity> {

}
