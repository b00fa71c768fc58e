/*
 * MyBatis mapper for ContractPaymentEntity that adds one bulk operation over a list of ids.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractPaymentMapper extends BaseCrudMapper<ContractPaymentEntity> {
    void deleteByIds(@Param("ids")List<Long> ids);
}
