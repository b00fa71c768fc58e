package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他合同变更治商明细 Mapper 接口
 *
 */
@Mapper
public interface OtherChangeDetailMapper extends BaseCrudMapper<OtherChangeDetailEntity> {

}
