/*
 * MyBatis mapper for PMJJFEntity with only the CRUD inherited from BaseCrudMapper;
 * PMJJFServiceImpl selects and updates rows through it.
 */
package com.lorlalio.business.financeintegration.PMPayApply.mapper;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMJJFEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PMJJFMapper extends BaseCrudMapper<PMJJFEntity> {
}
