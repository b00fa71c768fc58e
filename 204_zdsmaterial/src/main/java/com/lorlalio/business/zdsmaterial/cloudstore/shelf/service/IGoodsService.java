/*
 * Adds goods operations to the base GoodsEntity service: stock in/out with a rollback counterpart,
 * two allot-number updates driven by a Boolean add flag, and batch reads keyed by lists of goods
 * ids.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.shelf.service;

import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.GoodsEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.vo.GoodsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IGoodsService extends IBaseService<GoodsEntity> {
    Boolean inOutStore(List<GoodsEntity> goodsEntityList);

    Boolean inOutStoreRollback(List<GoodsEntity> goodsEntityList);
	/**
	 * Takes and returns GoodsVO lists, although the parameter is named goodsEntityList.
	 */
	List<GoodsVO> updateAllotNum(List<GoodsVO> goodsEntityList, Boolean add);

	List<GoodsVO> updateAllotedNum(List<GoodsVO> goodsEntityList, Boolean add);

	Map<Long, BigDecimal> getAllotableNum(List<Long> goodsIdList);

	List<GoodsEntity> getAllByIds(List<Long> goodsIdList);
}
