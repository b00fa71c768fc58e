package com.lorlalio.business.zdsstore.mapper;

import com.lorlalio.business.zdsstore.bean.ReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName zds_return_goods_detail
 * @Description 供方退货执行表明细模型
 * @Tips
 */
@Mapper
public interface ReturnGoodsDetailMapper extends BaseCrudMapper<ReturnGoodsDetailEntity> {

}
