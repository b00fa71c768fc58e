/*
 * MyBatis mapper for BillCodeRuleEntity, from the shared pub package, adding nothing to
 * BaseCrudMapper.
 */
package com.lorlalio.business.ztpccom.billcode.mapper;

import com.lorlalio.business.pub.bean.BillCodeRuleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BillCodeRuleMapper extends BaseCrudMapper<BillCodeRuleEntity> {

}
