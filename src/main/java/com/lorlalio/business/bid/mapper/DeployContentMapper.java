/*
 * Declares the MyBatis mapper for DeployContentEntity rows and adds one delete method. Its @Param
 * names, delDetailIds and planId, are the names its SQL statement must use to reach the two
 * arguments.
 */
package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.DeployContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 内容布置信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface DeployContentMapper extends BaseCrudMapper<DeployContentEntity> {
    void delByPlanIdAndDetailIds(@Param("delDetailIds") List<Long> delDetailIds, @Param("planId") Long planId);
}
