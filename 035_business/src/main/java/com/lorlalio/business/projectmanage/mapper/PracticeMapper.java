/*
 * MyBatis mapper for PracticeEntity; with an empty body, every operation it supports is inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.PracticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PracticeMapper extends BaseCrudMapper<PracticeEntity> {

}
