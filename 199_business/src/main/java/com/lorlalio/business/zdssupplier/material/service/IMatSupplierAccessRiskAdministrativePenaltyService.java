package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商入驻 行政处罚信息 - 环保处罚和其它类型处罚 接口
 */
public interface IMatSupplierAccessRiskAdministrativePenaltyService extends IBaseService<MatSupplierAccessRiskAdministrativePenaltyEntity> {
}
