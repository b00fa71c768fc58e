package com.lorlalio.business.pub.mapper;

import com.lorlalio.business.pub.bean.BillCodeRuleAttrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Named apart from ztpccom's BillCodeRuleAttrMapper, which the ztpccom service scans beside pub.
 */
@Mapper
public interface PubBillCodeRuleAttrMapper extends BaseCrudMapper<BillCodeRuleAttrEntity> {

}
