/*
 * Service contract for ItemEntity, with only what IBaseService declares.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.ItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IItemService extends IBaseService<ItemEntity> {

}
