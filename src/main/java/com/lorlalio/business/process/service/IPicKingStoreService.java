/*
 * Service contract for PicKingStoreEntity; beyond the base service it adds deleteByPickingId,
 * taking one Long id and returning nothing.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.PicKingStoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 机料管理模块汇总表 服务类
 * </p>
 *
 */
public interface IPicKingStoreService extends IBaseService<PicKingStoreEntity> {

    void deleteByPickingId(Long id);
}
