/*
 * MyBatis mapper for RestituteOtherEntity with a delete keyed on tid; it has no explicit Spring
 * bean name, unlike most mappers here.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RestituteOtherMapper extends BaseCrudMapper<RestituteOtherEntity> {

    /**
     * The argument is bound under the name tid for the mapped delete statement.
     */
    void delByTId(@Param(value = "tid") Long tid);
}
