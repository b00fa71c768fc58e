/*
 * MyBatis mapper for settle entities, with CRUD inherited from the base mapper plus one statement
 * that takes a Long.
 */
package com.lorlalio.business.supbusiness.assistmaterial.mapper;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AmSettleMapper extends BaseCrudMapper<AmSettleEntity> {

    /**
     * The argument is bound under the name id for the mapped statement.
     */
    void delById(@Param("id") Long id);
}
