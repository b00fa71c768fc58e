/*
 * Service contract for ReturnGoodsDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.ReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReturnGoodsDetailService extends IBaseService<ReturnGoodsDetailEntity> {



}
