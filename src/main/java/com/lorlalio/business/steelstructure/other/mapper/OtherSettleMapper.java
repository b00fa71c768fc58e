package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *   其他结构结算 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherSettleMapper extends BaseCrudMapper<OtherSettleEntity> {

}
