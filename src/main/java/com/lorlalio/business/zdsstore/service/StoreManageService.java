/*
 * Routes stock booking and rollback to the handler the factory supplies for the bill's in/out
 * type. It also prices out lines from current stock. Pricing first validates the out-lock against
 * stock through the surplus service, and only then runs the usage calculation.
 */
package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.service.handler.IStoreManageHandler;
import com.lorlalio.business.zdsstore.service.handler.StoreManageFactory;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusUpdateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 仓库出入库管理：按出入库类型交给对应的处理类
 */
@Service
public class StoreManageService {

    @Autowired
    private StoreManageFactory storeManageFactory;

    @Autowired
    private ISurplusService surplusService;

    public CommonResponse<StoreManageVO> inOutStore(StoreManageVO storeManageVO) {
        return handler(storeManageVO).handle(storeManageVO);
    }

    public CommonResponse<StoreManageVO> inOutStoreRollback(StoreManageVO storeManageVO) {
        return handler(storeManageVO).handleRollback(storeManageVO);
    }

    /**
     * 出库分摊库存价格：按先入先出算出各物资、品牌出库的金额与单价（useMaterialPriceVOList），不改动库存
     */
    public CommonResponse<StoreManageVO> surplusMaterialPrice(StoreManageVO storeManageVO) {
        // A failed validation returns its message, and the usage calculation is not run.
        CommonResponse<SurplusUpdateVO> res = surplusService.validateStoreSurplusByOutLock(storeManageVO);
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        // Only useMaterialPriceVOList is taken from the calculation result. The rest of the
        // incoming VO is returned as given.
        storeManageVO.setUseMaterialPriceVOList(surplusService.useCalculate(storeManageVO).getUseMaterialPriceVOList());
        return CommonResponse.success(storeManageVO);
    }

    private IStoreManageHandler handler(StoreManageVO storeManageVO) {
        // When the factory has no handler for the type, including a null type, the null becomes an
        // IllegalStateException naming the type.
        IStoreManageHandler handler = storeManageFactory.getHandler(storeManageVO.getInOutTypeEnum());
        if (handler == null) {
            throw new IllegalStateException("没有处理出入库类型" + storeManageVO.getInOutTypeEnum() + "的仓库处理类");
        }
        return handler;
    }
}
