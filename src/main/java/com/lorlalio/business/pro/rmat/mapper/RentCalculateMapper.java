/*
 * Mapper for RentCalculateEntity that adds one delete by id, which reports a Boolean.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RentCalculateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentCalculateMapper extends BaseCrudMapper<RentCalculateEntity> {

    /**
     * For a delete statement, MyBatis maps the row count to true when at least one row changed.
     */
    Boolean delById(@Param("id") Long id);

}
