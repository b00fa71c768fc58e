/*
 * MyBatis mapper for PMPerformanceEntity that adds two queries to the inherited CRUD methods, both
 * filtered by an update-time string: one returns performance rows, the other receipt rows.
 */
package com.lorlalio.business.financeintegration.PMPerformance.mapper;

import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceEntity;
import com.lorlalio.business.financeintegration.PMPerformance.bean.PMPerformanceReceiptEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PMPerformanceMapper extends BaseCrudMapper<PMPerformanceEntity> {

    /**
     * The Java parameter is named yesterday, but the SQL sees it as updateTime.
     */
    public List<PMPerformanceEntity> selectUpdateData(@Param("updateTime") String yesterday);

    public List<PMPerformanceReceiptEntity> selectReceiptData(@Param("updateTime") String yesterday);
}
