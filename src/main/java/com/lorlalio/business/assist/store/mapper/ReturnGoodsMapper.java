package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.ReturnGoodsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ReturnGoodsMapper
 */
@Mapper
public interface ReturnGoodsMapper extends BaseCrudMapper<ReturnGoodsEntity> {
}
