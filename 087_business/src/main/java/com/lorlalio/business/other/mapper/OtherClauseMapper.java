package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同条款记录表
 *
 */
@Mapper
public interface OtherClauseMapper extends BaseCrudMapper<OtherClauseEntity> {

}
