/*
 * MyBatis mapper for BillCodeRuleSNEntity that adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pub.mapper;

import com.lorlalio.business.pub.bean.BillCodeRuleSNEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BillCodeRuleSNMapper extends BaseCrudMapper<BillCodeRuleSNEntity> {

}
