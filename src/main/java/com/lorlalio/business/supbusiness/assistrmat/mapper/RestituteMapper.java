/*
 * MyBatis mapper for RestituteEntity that reuses the BaseCrudMapper operations and adds a delete
 * keyed on one id.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatRestituteMapper")
public interface RestituteMapper extends BaseCrudMapper<RestituteEntity> {

    /**
     * The argument is bound as id for the mapped statement, and no result or count is returned to
     * the caller.
     */
    void delById(@Param(value = "id") Long id);
}
