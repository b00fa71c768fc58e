/*
 * MyBatis mapper for OwnEntity rows that adds delByBatchId, bound by batchId, and
 * getLastAmortizationCycle, which returns a String for an orgId and id pair.
 */
package com.lorlalio.business.assist.material.mapper;

import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.assist.material.bean.OwnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OwnMapper extends BaseCrudMapper<OwnEntity> {

    int delByBatchId(@Param("batchId") Long batchId);

    String getLastAmortizationCycle(@Param("orgId") Long orgId, @Param("id") Long id);
}
