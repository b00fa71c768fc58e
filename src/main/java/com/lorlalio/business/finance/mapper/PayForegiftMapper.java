/*
 * MyBatis mapper for PayForegiftEntity. It adds one query that returns the ids of records matching
 * an integer flag.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PayForegiftMapper extends BaseCrudMapper<PayForegiftEntity> {
    /**
     * The Java parameter is named debtFlagDeposit, but the SQL sees it only as "flag".
     */
    List<Long> queryIdsByFlag(@Param("flag") Integer debtFlagDeposit);
}
