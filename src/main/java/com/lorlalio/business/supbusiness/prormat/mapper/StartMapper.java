/*
 * MyBatis mapper for StartEntity that extends BaseCrudMapper and adds one delete taking an id.
 */
package com.lorlalio.business.supbusiness.prormat.mapper;

import com.lorlalio.business.supbusiness.prormat.bean.StartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface StartMapper extends BaseCrudMapper<StartEntity> {

    /**
     * The argument is bound as "id" for the mapped statement, and the void return reports no
     * matched rows.
     */
    void delById(@Param("id") Long id);
}
