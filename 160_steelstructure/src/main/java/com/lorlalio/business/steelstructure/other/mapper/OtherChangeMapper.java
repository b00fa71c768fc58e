package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他合同变更治商 Mapper 接口
 *
 */
@Mapper
public interface OtherChangeMapper extends BaseCrudMapper<OtherChangeEntity> {

}
