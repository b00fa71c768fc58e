/*
 * MyBatis mapper for CheckEntity that reuses the BaseCrudMapper operations and adds a delete keyed
 * on a single id.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.CheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatCheckMapper")
public interface CheckMapper extends BaseCrudMapper<CheckEntity> {

    void delById(@Param(value = "id") Long id);
}
