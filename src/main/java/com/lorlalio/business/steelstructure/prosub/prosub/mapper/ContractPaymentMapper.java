/*
 * Mapper for subcontract payment-term rows, adding a bulk delete by id list to the inherited CRUD
 * methods.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包合同-付款条款
 */
@Mapper
public interface ContractPaymentMapper extends BaseCrudMapper<ContractPaymentEntity> {

    /**
     * The method returns void, so callers cannot tell whether any row matched.
     */
    void deleteByIds(@Param("ids")List<Long>  ids);

}
