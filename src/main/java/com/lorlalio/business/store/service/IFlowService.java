/*
 * Service contract for stock flow rows; it extends IBaseService for generic CRUD and queries. The
 * store API controllers delegate booking, rollback, flow lists and settlement marking to it, and
 * FlowServiceImpl implements it.
 */
package com.lorlalio.business.store.service;

import com.lorlalio.business.store.bean.FlowEntity;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFlowService extends IBaseService<FlowEntity> {

    /** 记下单据的出入库流水（未给出的仓库、来源单据与出入库类型取自 storeManageVO），带上流水 id 返回 */
    StoreManageVO inOutStore(StoreManageVO storeManageVO);

    /** 去掉来源单据（sourceIdsForRollBack，没有时为 sourceId）的流水 */
    void inOutStoreRollback(StoreManageVO storeManageVO);

    /** 结算（settleFlag 1）或取消结算（0）来源单据明细（sourceId、sourceDetailId）的流水；无合同的明细（cusDef1 NoContract）同时记下采购合同 */
    void changeAccountSettleByType(StoreApiVO storeApiVO);

    /** 按流水 id 记下结算标识与结算单 */
    void changeSettleFlag(StoreApiVO storeApiVO);
}
