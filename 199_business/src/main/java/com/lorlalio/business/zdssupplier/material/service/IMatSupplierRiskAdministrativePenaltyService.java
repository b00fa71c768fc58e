package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierRiskAdministrativePenaltyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 司系统-供应商信息-风险信息 - 环保处罚信息 接口
 */
public interface IMatSupplierRiskAdministrativePenaltyService extends IBaseService<MatSupplierRiskAdministrativePenaltyEntity> {
}
