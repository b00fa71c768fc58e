/*
 * Gives SubjectEntity its database access through BaseCrudMapper with no queries of its own;
 * @Mapper registers it with MyBatis.
 */
package com.lorlalio.business.investmanage.mapper;

import com.lorlalio.business.investmanage.bean.SubjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubjectMapper extends BaseCrudMapper<SubjectEntity> {

}
