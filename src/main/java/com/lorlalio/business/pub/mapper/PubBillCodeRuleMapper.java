package com.lorlalio.business.pub.mapper;

import com.lorlalio.business.pub.bean.BillCodeRuleEntity;
import com.lorlalio.business.pub.vo.DcFileTypeQuery;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Named apart from ztpccom's BillCodeRuleMapper, which the ztpccom service scans beside pub.
 */
@Mapper
public interface PubBillCodeRuleMapper extends BaseCrudMapper<BillCodeRuleEntity> {

    DcFileTypeQuery dcFileTypeQuery(@Param("id") Long id);
}
