/*
 * Declares the shopping-cart service over ShopCartEntity: it lists a user's cart goods and their
 * count by purUserId, turns chosen cart rows into an apply form, and updates or removes cart
 * entries by shelf id.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.service;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.ShopCartEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.vo.AllotApplyVO;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.vo.ShopCartVO;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.GoodsEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IShopCartService extends IBaseService<ShopCartEntity> {

    /**
     * 查询某用户的购物车下商品列表
     * @param purUserId
     * @return
     */
    CommonResponse<List<GoodsEntity>> queryGoodsByPurUserId(Long purUserId);

    /**
     * Companion to queryGoodsByPurUserId for the same purUserId, returning an Integer count
     * wrapped in a CommonResponse.
     */
    CommonResponse<Integer> queryCountByPurUserId(Long purUserId);

    /**
     * 从购物车中生成申请单
     *
     * @param shopCartVOList
     * @return
     */
    AllotApplyVO addAllotApply(List<ShopCartVO> shopCartVOList);

    /**
     * 更新购物车信息(删除或数量更新)
     * @param shelfIds
     */
    void upShopCart(List<Long> shelfIds);
}
