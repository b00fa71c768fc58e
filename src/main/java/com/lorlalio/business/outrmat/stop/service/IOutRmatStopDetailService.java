/*
 * Service contract for OutRmatStopDetailEntity with only IBaseService's generic operations.
 */
package com.lorlalio.business.outrmat.stop.service;

import com.lorlalio.business.outrmat.stop.bean.OutRmatStopDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatStopDetailService extends IBaseService<OutRmatStopDetailEntity> {

}
