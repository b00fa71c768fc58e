/*
 * MyBatis mapper for LoseOtherEntity with a delete keyed on tid; unlike most mappers here it
 * carries no explicit Spring bean name.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LoseOtherMapper extends BaseCrudMapper<LoseOtherEntity> {

    /**
     * The argument is bound under the name tid for the mapped delete statement.
     */
    void delByTId(@Param(value = "tid") Long tid);
}
