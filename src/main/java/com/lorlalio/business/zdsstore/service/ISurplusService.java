/*
 * Service contract for store surplus records kept as SurplusEntity on top of IBaseService. It
 * covers surplus updates with lock and negative-stock flags, validation by in/out type, usage and
 * rollback calculations returning UseCalculateVO, and batch surplus queries.
 */
package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.SurplusEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusUpdateVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.business.zdsstore.vo.UseCalculateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISurplusService extends IBaseService<SurplusEntity> {

    /**
     * BackStoreHandler calls this form with isOutLock false and isInLock true; the overload below
     * adds an isAllowNegative flag.
     */
    SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO, boolean isOutLock, boolean isInLock);

    SurplusUpdateVO updateStoreSurplus(SurplusUpdateVO surplusUpdateVO, boolean isOutLock, boolean isAllowNegative, boolean isInLock);

    CommonResponse<SurplusUpdateVO> validateSurplus(SurplusUpdateVO surplusUpdateVO, InOutTypeEnum inOutTypeEnum);

    UseCalculateVO useCalculate( StoreManageVO storeManageVO);

    UseCalculateVO outRollBackByInOut( StoreManageVO storeManageVO, Boolean isInOut);

    UseCalculateVO useTurnCalculate( StoreManageVO storeManageVO);

    UseCalculateVO turnOutRollBackByInOut( StoreManageVO storeManageVO, Boolean isInOut);

    CommonResponse<SurplusUpdateVO> validateStoreSurplusByOutLock(StoreManageVO storeManageVO);

    List<SurplusVO> querySurplusBatch(List<SurplusVO> surplusList);

    List<SurplusVO> queryOrgSurplusBatch(QueryParam param);
}
