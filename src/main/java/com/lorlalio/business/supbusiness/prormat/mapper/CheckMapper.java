/*
 * MyBatis mapper for CheckEntity that extends BaseCrudMapper and adds one delete taking an id.
 */
package com.lorlalio.business.supbusiness.prormat.mapper;

import com.lorlalio.business.supbusiness.prormat.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

    /**
     * The argument is bound as "id" for the mapped statement, and the void return reports no
     * matched rows.
     */
    void delById(@Param("id") Long id);
}
