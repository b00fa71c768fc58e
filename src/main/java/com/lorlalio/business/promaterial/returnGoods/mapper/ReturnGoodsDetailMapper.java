/*
 * MyBatis mapper for return goods detail rows; it adds nothing to the inherited BaseCrudMapper
 * operations.
 */
package com.lorlalio.business.promaterial.returnGoods.mapper;

import com.lorlalio.business.promaterial.returnGoods.bean.ReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReturnGoodsDetailMapper extends BaseCrudMapper<ReturnGoodsDetailEntity> {

}
