package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.ReturnGoodsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_return_goods
 * @Description 供方退货执行表模型
 * @Tips
 */
@Mapper
public interface ReturnGoodsMapper extends BaseCrudMapper<ReturnGoodsEntity> {

}
