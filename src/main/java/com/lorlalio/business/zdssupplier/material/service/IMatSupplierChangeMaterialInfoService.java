/*
 * Service contract for supplier change material info that adds a list lookup keyed by a change id
 * to the inherited IBaseService operations.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 采购管理-供应商基本信息变更-本期
 * 服务接口类
 */
public interface IMatSupplierChangeMaterialInfoService extends IBaseService<MatSupplierChangeMaterialInfoEntity> {

    List<MatSupplierChangeMaterialInfoEntity> getAllByChangeId(Long changeId);
}
