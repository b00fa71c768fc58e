/*
 * MyBatis mapper for TemporaryPaymentClauseEntity that keeps the inherited BaseCrudMapper
 * operations and adds a bulk delete taking a list of Long ids.
 */
package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 合同补充协议——付款条款表
 */
@Mapper
public interface TemporaryPaymentClauseMapper extends BaseCrudMapper<TemporaryPaymentClauseEntity> {

    void deleteByIds(@Param("ids") List<Long> ids);
}
