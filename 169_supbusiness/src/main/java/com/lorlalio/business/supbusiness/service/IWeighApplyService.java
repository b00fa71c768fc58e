/*
 * Service contract for weigh applications: save-or-update, creating one from a DeliveryCarVO,
 * car-number history per openid, the last record for a car, a push test and openid lookup from a
 * code.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.WeighApplyEntity;
import com.lorlalio.business.supbusiness.vo.DeliveryCarVO;
import com.lorlalio.business.supbusiness.vo.WeighApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IWeighApplyService extends IBaseService<WeighApplyEntity> {

    WeighApplyVO saveOrUpdate(WeighApplyVO weighApplyVO);

    WeighApplyVO addyzPCWeighApply(DeliveryCarVO deliveryCarVO);

    List<String> queryCarNumRecord(String openid);

    WeighApplyVO queryLastDetail(String carNumber);

    WeighApplyVO testPush(Long id);

    String getOpenId(String code);

}
