package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeFlowEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 采购管理-供应商变更流水-本期
 * 服务接口类
 */
public interface IMatSupplierChangeFlowService extends IBaseService<MatSupplierChangeFlowEntity> {
}
