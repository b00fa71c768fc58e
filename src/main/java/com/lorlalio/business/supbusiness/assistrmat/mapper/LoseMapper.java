/*
 * MyBatis mapper for LoseEntity that adds a delete by id on top of the inherited BaseCrudMapper
 * operations.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.LoseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatLoseMapper")
public interface LoseMapper extends BaseCrudMapper<LoseEntity> {

    /**
     * The argument is bound as id for the mapped statement, and the method returns nothing.
     */
    void delById(@Param(value = "id") Long id);
}
