/*
 * MyBatis mapper for GoodsEntity; all operations come from BaseCrudMapper, and none is declared
 * here.
 */
package com.lorlalio.business.panhuo.mapper;

import com.lorlalio.business.panhuo.bean.GoodsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface GoodsMapper extends BaseCrudMapper<GoodsEntity> {

}
