package com.lorlalio.business.settle.service;

import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Both checks report their outcome through a ParamsCheckVO rather than a boolean, so callers must
 * read the result object.
 */
public interface IProcessSettleService extends IBaseService<SettleEntity> {

    /**
     * 金额校验
     *
     * @param settleVO
     * @param saveFlag  false校验走前台控制数据走缓存，true表示直接取数据库里面的
     * @return
     */
    ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean saveFlag);

    /**
     * 结算时末级科目数量限额控制接口
     *
     * @param settleVO
     * @param saveFlag false校验走前台控制数据走缓存，true表示直接取数据库里面的
     * @return
     */
    ParamsCheckVO numCtrl(SettleVO settleVO, Boolean saveFlag);

}
