/*
 * MyBatis mapper for PurchaseContractClauseEntity rows that adds, beside the inherited
 * BaseCrudMapper operations, a bulk delete whose id list reaches the mapped SQL as ids.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseContractClauseMapper extends BaseCrudMapper<PurchaseContractClauseEntity> {

    /**
     * 根据id删除
     * @param idList
     */
    public void deleteByIds(@Param("ids") List<Long> idList);
}
