package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商入驻风险信息 - 限制消费令信息 接口
 */
public interface IMatSupplierAccessRiskRestrictiveOrderService extends IBaseService<MatSupplierAccessRiskRestrictiveOrderEntity> {
}
