package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.other.bean.OtherSettleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他结构结算明细 Mapper 接口
 *
 */
@Mapper
public interface OtherSettleDetailMapper extends BaseCrudMapper<OtherSettleDetailEntity> {

}
