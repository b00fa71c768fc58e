/*
 * MyBatis mapper for SettleEntity that adds delById to the operations inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.SettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleMapper extends BaseCrudMapper<SettleEntity> {

    /**
     * The SQL statement reads the argument under the name id.
     */
    Boolean delById(@Param("id") Long id);
}
