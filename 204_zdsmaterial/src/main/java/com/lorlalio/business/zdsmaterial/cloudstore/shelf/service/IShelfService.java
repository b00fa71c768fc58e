/*
 * Shelf operations over ShelfEntity: save-or-update and the detail query both exchange ShelfVO, a
 * Boolean store-number check takes a ShelfVO, and export rows come back as fastjson JSONObjects
 * built from two id lists.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.shelf.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.ShelfEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.vo.ShelfVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IShelfService extends IBaseService<ShelfEntity> {

    ShelfVO saveOrUpdate(ShelfVO shelfVO);

    ShelfVO queryDetail(Long id);

    Boolean validateStoreNum(ShelfVO shelfVO);

    List<JSONObject> getSubExportList(List<Long> vos, List<Long> systemIds);
}
