package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.RosterRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 异动信息Mapper接口
 *
 */
@Mapper
public interface RosterRecordMapper extends BaseCrudMapper<RosterRecordEntity> {

}
