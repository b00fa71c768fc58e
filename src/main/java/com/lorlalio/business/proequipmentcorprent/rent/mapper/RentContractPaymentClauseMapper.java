package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 租赁合同付款条款表(RentContractPaymentClauseEntity)表服务接口
 */
@Mapper
public interface RentContractPaymentClauseMapper extends BaseCrudMapper<RentContractPaymentClauseEntity> {

    /**
     * 功能描述:
     * 删除明细
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
