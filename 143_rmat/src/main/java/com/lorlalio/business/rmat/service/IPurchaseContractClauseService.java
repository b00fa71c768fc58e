/*
 * Extends IBaseService for PurchaseContractClauseEntity with one extra operation,
 * deleteByContractId, which takes a single Long id.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PurchaseContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同条款表 服务类
 *
 */
public interface IPurchaseContractClauseService extends IBaseService<PurchaseContractClauseEntity> {

    void deleteByContractId(Long id);
}
