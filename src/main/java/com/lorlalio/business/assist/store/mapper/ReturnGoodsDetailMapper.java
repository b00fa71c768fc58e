package com.lorlalio.business.assist.store.mapper;

import com.lorlalio.business.assist.store.bean.ReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ReturnGoodsDetailMapper
 */
@Mapper
public interface ReturnGoodsDetailMapper extends BaseCrudMapper<ReturnGoodsDetailEntity> {
}
