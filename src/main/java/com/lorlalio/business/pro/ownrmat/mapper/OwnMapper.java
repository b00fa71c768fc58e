/*
 * MyBatis mapper for OwnEntity built on BaseCrudMapper. It adds a delete keyed by an id and a
 * query that returns the last amortization cycle, as a String, for a project and an id.
 */
package com.lorlalio.business.pro.ownrmat.mapper;

import com.lorlalio.business.pro.ownrmat.bean.OwnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OwnMapper extends BaseCrudMapper<OwnEntity> {

    /**
     * The parameter is bound under the name "id", which the mapped SQL must use.
     */
    void delByBatchId(@Param("id") Long id);

    /**
     * 查询该项目上一次摊销日期
     *
     * @param projectId
     * @param id
     * @return
     */
    String getLastAmortizationCycle(@Param("projectId") Long projectId, @Param("id") Long id);
}
