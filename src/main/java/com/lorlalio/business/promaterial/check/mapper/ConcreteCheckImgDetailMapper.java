/*
 * MyBatis mapper for ConcreteCheckImgDetailEntity that adds a bulk delete keyed by pid to the
 * BaseCrudMapper operations, returning no count of removed rows.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckImgDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ConcreteCheckImgDetailMapper extends BaseCrudMapper<ConcreteCheckImgDetailEntity> {

    void deleteByPid(@Param("pid") Long pid);

}
