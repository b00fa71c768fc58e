package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherSupplementClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 补充条款记录表
 *
 */
@Mapper
public interface OtherSupplementClauseMapper extends BaseCrudMapper<OtherSupplementClauseEntity> {

}
