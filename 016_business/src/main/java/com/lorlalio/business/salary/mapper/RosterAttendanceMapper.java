package com.lorlalio.business.salary.mapper;

import com.lorlalio.business.salary.bean.RosterAttendanceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 考勤信息Mapper接口
 *
 */
@Mapper
public interface RosterAttendanceMapper extends BaseCrudMapper<RosterAttendanceEntity> {

}
