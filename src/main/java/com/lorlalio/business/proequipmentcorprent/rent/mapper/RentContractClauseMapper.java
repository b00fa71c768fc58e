package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 租赁合同条款表(RentContractClauseEntity)表服务接口
 */
@Mapper
public interface RentContractClauseMapper extends BaseCrudMapper<RentContractClauseEntity> {

    /**
     * 功能描述:
     * 删除明细
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
