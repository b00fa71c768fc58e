/*
 * Declares the MyBatis mapper for StopEntity rows, inheriting base CRUD operations from
 * BaseCrudMapper and adding one delete by id.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.StopEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

/**
 * The explicit bean name replaces the default one Spring would derive from the simple interface
 * name.
 */
@Mapper
@Component("assistrmatStopMapper")
public interface StopMapper extends BaseCrudMapper<StopEntity> {
    /**
     * Binds the argument under the name "id", which the mapped SQL statement must reference.
     */
    void delById(@Param("id") Long id);
}
