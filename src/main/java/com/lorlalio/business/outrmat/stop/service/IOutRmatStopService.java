/*
 * Stop-bill service contract. Push and withdraw report a primitive boolean, and validateTime
 * checks a VO's date, with type naming the action in the rejection message.
 */
package com.lorlalio.business.outrmat.stop.service;

import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.business.outrmat.stop.vo.OutRmatStopVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatStopService extends IBaseService<OutRmatStopEntity> {

    boolean pushBillToSupCenter(OutRmatStopEntity entity);

    String validateTime(OutRmatStopVO vo, String type);

    boolean delPushBill(OutRmatStopEntity entity);
}
