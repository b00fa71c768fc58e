/*
 * MyBatis mapper for acceptance records: besides the inherited CRUD operations, it declares one
 * query returning the acceptance detail rows of a project, bound as projectId.
 */
package com.lorlalio.business.excel.check.mapper;

import com.lorlalio.business.excel.check.bean.CheckEntity;
import com.lorlalio.business.excel.vo.CheckDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 验收单
 *
 */
@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

    List<CheckDetailVO> getStaffDetailData(@Param("projectId") Long projectId);
}
