/*
 * MyBatis mapper for check-detail entities, with CRUD inherited from the base mapper plus one
 * statement that takes a Long.
 */
package com.lorlalio.business.supbusiness.assistmaterial.mapper;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AmCheckDetailMapper extends BaseCrudMapper<AmCheckDetailEntity> {
    void delByTId(@Param("tid") Long tid);
}
