/*
 * MyBatis mapper for PMPerformanceReturnEntity that adds one query to the inherited CRUD methods,
 * filtered by an updateTime string.
 */
package com.lorlalio.business.financeintegration.PMPerformance.mapper;

import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceReturnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PMPerformanceReturnMapper extends BaseCrudMapper<PMPerformanceReturnEntity> {

    /**
     * PMPerformanceReturnServiceImpl passes the current time minus one day, formatted as
     * yyyy/MM/dd HH:mm:ss.
     */
    public List<PMPerformanceReturnEntity> selectUpdateData(@Param("updateTime") String yesterday);
}
