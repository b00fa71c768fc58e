package com.lorlalio.business.worklog.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.worklog.bean.PersonLogEntity;
import com.lorlalio.business.worklog.vo.DepartmentLogDetailVO;
import com.lorlalio.business.worklog.vo.WorkTypeVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName PersonLogMapper
 * @Description 个人日报 Mapper
 **/

@Mapper
public interface PersonLogMapper extends BaseCrudMapper<PersonLogEntity> {
    /**
     * 按日期分页查询部门人员日志
     * @param page
     * @param startDate
     * @param endDate
     * @param departmentId
     * @param workTypeId
     */
    Page<DepartmentLogDetailVO> getPersonLogByDate(Page<DepartmentLogDetailVO> page, @Param("startDate") String startDate, @Param("endDate") String endDate,@Param("departmentId") Long departmentId, @Param("workTypeId") Long workTypeId);

    /**
     * 查询工作类型树
     * @param params
     */
    List<WorkTypeVO> queryWorkTypeTree(Map<String, Object> params);
}
