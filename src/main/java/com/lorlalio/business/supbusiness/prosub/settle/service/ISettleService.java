/*
 * Service contract for settlement bills: the base operations plus saving a synced bill, reading
 * one by source id with its child lists, recording supplier signing and removing a bill.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleEntity;
import com.lorlalio.business.supbusiness.prosub.settle.vo.SettleVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleService extends IBaseService<SettleEntity> {

    boolean saveSyncBill(SettleEntity settle);

    SettleEntity getBySourceId(String id);

    String updateBillConfirmState(SettleVO settleVO);

    String billDel(SettleEntity settleEntity);
}
