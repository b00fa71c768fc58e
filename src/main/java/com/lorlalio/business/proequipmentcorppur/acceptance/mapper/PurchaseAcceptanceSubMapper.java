/*
 * MyBatis mapper for acceptance detail entities that adds one paged query of contract detail view
 * rows, filtered by a contract id and a search text.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceSubEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.AcceptAbleContractDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseAcceptanceSubMapper extends BaseCrudMapper<PurchaseAcceptanceSubEntity> {
    /**
     * The page is the first, unnamed argument; with the MyBatis-Plus pagination interceptor
     * active, it applies limits and receives the records and total.
     */
    IPage<AcceptAbleContractDetailVO> pageAcceptAbleEquipDetail(IPage<AcceptAbleContractDetailVO> page, @Param("contractId") Long contractId,
                                                                @Param("searchText") String searchText);
}
