package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他合同约定双方条款 Mapper 接口
 *
 */
@Mapper
public interface OtherClauseMapper extends BaseCrudMapper<OtherClauseEntity> {

}
