/*
 * Declares MyBatis data access for leave records, adding a view-object list query and an end-time
 * update to the inherited CRUD operations.
 */
package com.lorlalio.business.oa.mapper;

import com.lorlalio.business.oa.bean.LeaveEntity;
import com.lorlalio.business.oa.vo.LeaveVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LeaveMapper extends BaseCrudMapper<LeaveEntity> {
    List<LeaveVO> queryOaList();
    void updateEndTime(@Param("id") Long id, @Param("endTime") Date endTime, @Param("outTime") Double outTime, @Param("updateTime") Date updateTime);
}
