/*
 * Maps ZcyysqEntity rows through BaseCrudMapper and adds one update keyed by a bill id.
 */
package com.lorlalio.business.sealm.mapper;

import com.lorlalio.business.sealm.bean.ZcyysqEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The int that updateSignInfo returns is MyBatis's count of rows the update touched.
 */
@Mapper
public interface ZcyysqMapper extends BaseCrudMapper<ZcyysqEntity> {

    /** 更新签章信息: the apply is marked signed now. */
    int updateSignInfo(@Param("billId") Long billId);
}
