/*
 * Service contract for SurplusEntity stock balances. It updates and validates surplus, calculates
 * usage and rolls back outbound use for both ordinary and transfer flows, and fills SurplusVO
 * lists with store amounts and quantities. Each calculate and rollback method takes a
 * StoreManageVO and returns a UseCalculateVO, and the rollbacks add an isOut flag.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.SurplusEntity;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.StoreVO;
import com.lorlalio.business.assist.store.vo.SurplusUpdateVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.business.assist.store.vo.UseCalculateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISurplusService extends IBaseService<SurplusEntity> {

    /**
     * 库存余量更新
     *
     * @param surplusUpdateVO
     * @return
     */
    SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO, boolean isSingle,boolean isFirstOnly);

    /**
     * An overload of updateStoreSurplus that adds the allowOutMinus flag, which the two-flag
     * version does not expose to callers.
     */
    SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO,boolean isSingle,boolean allowOutMinus,boolean isFirstOnly);
    /**
     * 对input的数量、工程量进行校验并赋值
     * @param input
     * @return
     */
    CommonResponse<SurplusUpdateVO> validateSurplus(SurplusUpdateVO input);
    /**
     * 使用计算
     */
    UseCalculateVO useCalculate(StoreManageVO storeManageVO);

    /**
     * 出库回滚
     */
    UseCalculateVO outRollBackByInOut(StoreManageVO storeManageVO, Boolean isOut);

    /**
     * 调拨使用计算
     */
    UseCalculateVO useTurnCalculate(StoreManageVO storeManageVO);

    /**
     * 调拨出库回滚
     */
    UseCalculateVO turnOutRollBackByInOut(StoreManageVO storeManageVO, Boolean isOut);
    /**
     * 出库锁定校验库存
     *
     * @param storeManageVO
     * @return
     */
    CommonResponse<SurplusUpdateVO> validateStoreSurplusByOutLock(StoreManageVO storeManageVO);

    /**
     * Takes a SurplusVO list together with a bill id and returns a SurplusVO list.
     */
    public List<SurplusVO> storeMny(List<SurplusVO> input, Long billId);


    /**
     * 查询仓库明细，冗余项目id，合同id和物料id，并且查询余量、仓库类型、合同价格、合同金额、合同名称、规格型号
     *
     * @param storeVO
     * @return
     */
    StoreVO getStoreMny(StoreVO storeVO);

    /**
     * Returns nothing, so any result reaches the caller only through the SurplusVO entries it is
     * given for this store.
     */
    void getStoreNum(Long storeId,List<SurplusVO> list);

    /**
     * Works like the overload above but takes no store id argument.
     */
    void getStoreNum(List<SurplusVO> list);

    /**
     * 根据项目id查询仓库明细，冗余项目id，合同id和物料id，并且查询余量、仓库类型、合同价格、合同金额、合同名称
     *
     * @param projectId
     * @return
     */
    List<SurplusVO> queryStoreList(Long projectId);
}
