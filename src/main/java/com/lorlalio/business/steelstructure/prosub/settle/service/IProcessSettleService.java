/*
 * Declares a SettleEntity service with mnyCtrl and numCtrl, each taking a SettleVO and a Boolean
 * flag and returning a ParamsCheckVO.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProcessSettleService extends IBaseService<SettleEntity> {

    ParamsCheckVO mnyCtrl(SettleVO checkVO, Boolean checkFlag);

    ParamsCheckVO numCtrl(SettleVO projectData, Boolean checkFlag);
}
