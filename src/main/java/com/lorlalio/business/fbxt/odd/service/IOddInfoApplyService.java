/*
 * Service contract for OddInfoApplyEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddInfoApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOddInfoApplyService extends IBaseService<OddInfoApplyEntity> {

}
