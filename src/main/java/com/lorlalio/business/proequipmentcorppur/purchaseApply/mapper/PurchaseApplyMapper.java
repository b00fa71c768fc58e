/*
 * Declares the MyBatis mapper for purchase-apply entities, inheriting the base CRUD operations and
 * adding one list query.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.mapper;

import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.vo.PurchaseApplyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseApplyMapper extends BaseCrudMapper<PurchaseApplyEntity> {
    /**
     * The argument is bound under the name projectId for the mapped SQL, and rows come back as
     * view objects, not entities.
     */
    List<PurchaseApplyVO> queryList(@Param("projectId") Long projectId);

}
