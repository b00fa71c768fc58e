/*
 * Declares the service contract for purchase-apply entities: the base operations plus saving,
 * listing by organization, duplicate bill-code checking, batch state changes, batch removal and
 * parameter checking.
 */
package com.lorlalio.business.proequipmentcorppur.purchaseApply.service;

import com.lorlalio.business.proequipmentcorppur.purchaseApply.bean.PurchaseApplyEntity;
import com.lorlalio.business.proequipmentcorppur.purchaseApply.vo.PurchaseApplyVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPurchaseApplyService extends IBaseService<PurchaseApplyEntity> {

    void saveOrUpdates(PurchaseApplyEntity applyEntity);

    /**
    *@desc 根据组织Id查询采购计划列表
    *@param: orgId:组织id
    *@return
     */
    List<PurchaseApplyVO> queryApplyListByOrgId(Long orgId);

    /**
     * 判断是否存在一样的计划编号
     *
     * @param vo
     * @return
     */
    Boolean checkSameBillCode(PurchaseApplyVO vo);

    /**
     * @desc 根据引用类型（引用/释放/引用完成）、则修改采购计划表的状态
     * @param: idList:采购计划ids
     * @param: planState 计划状态（0-待采购；1-采购中；2-采购完成）
     * @return
     */
    void updateBatApplyByQuoteType(List<String> idList, Integer planState);

    /**
     * Takes Long ids, whereas the state update above takes its ids as strings.
     */
    void removeBatch(List<Long> idList);

    /**
     * The workflow handler reads this result and sets priceFlag to 是 when its data source is
     * non-empty.
     */
    ParamsCheckVO checkParams(PurchaseApplyVO e);
}
