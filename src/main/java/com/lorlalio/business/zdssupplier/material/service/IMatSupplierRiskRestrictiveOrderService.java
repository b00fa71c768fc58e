package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 司系统-供应商信息-风险信息 - 限制消费令信息 接口
 */
public interface IMatSupplierRiskRestrictiveOrderService extends IBaseService<MatSupplierRiskRestrictiveOrderEntity> {
}
