/*
 * Service contract for supplier history records that adds one method to the inherited IBaseService
 * operations, saving or updating through a MatSupplierHistoryVO.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 采购管理-供应商基本信息-历史 服务类
 * </p>
 *
 */
public interface IMatSupplierHistoryService extends IBaseService<MatSupplierHistoryEntity> {
    MatSupplierHistoryVO saveOrUpdate(MatSupplierHistoryVO matSupplierHistory);
}
