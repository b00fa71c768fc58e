/*
 * Shelf detail service on top of the generic base service, adding one batch read that fetches
 * ShelfDetailEntity rows for a list of ids.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.shelf.service;

import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.ShelfDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IShelfDetailService extends IBaseService<ShelfDetailEntity> {
    List<ShelfDetailEntity> getAllByIds(List<Long> shelfDetailIdList);
}
