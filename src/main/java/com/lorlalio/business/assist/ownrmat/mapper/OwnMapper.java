/*
 * MyBatis mapper for OwnEntity that adds two statements, delByBatchId taking id and
 * getLastAmortizationCycle taking projectId and id, each bound by its @Param name.
 */
package com.lorlalio.business.assist.ownrmat.mapper;

import com.lorlalio.business.assist.ownrmat.bean.OwnEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OwnMapper extends BaseCrudMapper<OwnEntity> {

    void delByBatchId(@Param("id")Long id);

    String getLastAmortizationCycle(@Param("projectId")Long projectId,@Param("id")Long id);
}
