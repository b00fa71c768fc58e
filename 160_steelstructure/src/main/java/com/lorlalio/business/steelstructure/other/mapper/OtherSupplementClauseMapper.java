package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherSupplementClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他结构补充协议条款 Mapper 接口
 */
@Mapper
public interface OtherSupplementClauseMapper extends BaseCrudMapper<OtherSupplementClauseEntity> {

}
