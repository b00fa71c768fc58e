/*
 * Declares the apply-form service over AllotApplyEntity. Besides the IBaseService operations, it
 * builds an AllotApplyVO from either cart rows or goods picked on the front end, updates cart data
 * from an apply entity, and loads one form's detail.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.service;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.AllotApplyEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.ShopCartEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.apply.vo.AllotApplyVO;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.vo.GoodsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IAllotApplyService extends IBaseService<AllotApplyEntity> {

    /**
     * 更新购物车数据
     *
     * @param newAllotApplyEntity
     */
    void upShopCart(AllotApplyEntity newAllotApplyEntity);

    /**
     * 根据购物车数据生成申请单
     *
     * @param shopCartList
     * @return
     */
    AllotApplyVO addAllotApplyByCart(List<ShopCartEntity> shopCartList);

    /**
     * 根据前端选择的商品生成申请单
     *
     * @param goodsVO
     * @return
     */
    AllotApplyVO addAllotApplyByGoods(GoodsVO goodsVO);

    /**
     * Loads one apply form by id and returns its AllotApplyVO wrapped in a CommonResponse, unlike
     * the two add methods, which return the VO bare.
     */
    CommonResponse<AllotApplyVO> queryDetail(Long id);
}
