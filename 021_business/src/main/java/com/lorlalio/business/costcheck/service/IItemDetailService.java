/*
 * Service contract for ItemDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.ItemDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IItemDetailService extends IBaseService<ItemDetailEntity> {

}
