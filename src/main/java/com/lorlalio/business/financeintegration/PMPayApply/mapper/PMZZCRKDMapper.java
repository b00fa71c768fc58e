/*
 * MyBatis mapper for PMZZCRKDEntity that adds deleteByIds to the CRUD inherited from
 * BaseCrudMapper. Its @Param gives the list the name sourceIds, and the statement behind the
 * method must use that name.
 */
package com.lorlalio.business.financeintegration.PMPayApply.mapper;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMZZCRKDEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PMZZCRKDMapper extends BaseCrudMapper<PMZZCRKDEntity> {

    /**
     * Deletes the lines of the source bills given.
     */
    boolean deleteByIds(@Param("sourceIds") List<String> sourceIds);
}
