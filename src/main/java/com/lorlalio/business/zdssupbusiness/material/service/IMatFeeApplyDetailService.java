/*
 * Service contract for MatFeeApplyDetailEntity that extends IBaseService with a batch lookup by a
 * list of contract ids, returning matching entities.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMatFeeApplyDetailService extends IBaseService<MatFeeApplyDetailEntity> {

    List<MatFeeApplyDetailEntity> queryLastMny(List<Long> detailConntractIds);
}
