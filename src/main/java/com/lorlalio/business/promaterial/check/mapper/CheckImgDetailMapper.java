/*
 * MyBatis mapper for CheckImgDetailEntity that adds one bulk delete keyed by pid to the operations
 * inherited from BaseCrudMapper; it returns nothing, so callers get no count of removed rows.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.CheckImgDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CheckImgDetailMapper extends BaseCrudMapper<CheckImgDetailEntity> {

    void deleteByPid(@Param("pid") Long pid);
}
