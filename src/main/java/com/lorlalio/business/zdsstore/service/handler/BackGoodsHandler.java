/*
 * Same as out-store handling except rollback, which sets outEffectiveON to true before delegating.
 */
package com.lorlalio.business.zdsstore.service.handler;

import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Service;

/**
 * 材料退货（退给供方）出库：如其他出库类型，保存的单据锁定库存，审批通过后锁定生效出库。弃审回滚把本单的出库流水与出入明细
 * 改为未生效、出库数量退回锁定（不删除），单据仍占用其库存。
 */
@Service
public class BackGoodsHandler extends OutStoreHandler {

    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        // The flag is set before super is called, so it is in place when the inherited rollback
        // runs.
        storeManageVO.setOutEffectiveON(true);
        return super.handleRollback(storeManageVO);
    }
}
