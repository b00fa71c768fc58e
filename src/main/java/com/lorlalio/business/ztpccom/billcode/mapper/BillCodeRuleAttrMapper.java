/*
 * MyBatis mapper for BillCodeRuleAttrEntity that adds nothing to BaseCrudMapper; @Mapper has
 * MyBatis build its implementation.
 */
package com.lorlalio.business.ztpccom.billcode.mapper;

import com.lorlalio.business.ztpccom.billcode.bean.BillCodeRuleAttrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BillCodeRuleAttrMapper extends BaseCrudMapper<BillCodeRuleAttrEntity> {

}
