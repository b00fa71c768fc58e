/*
 * Service contract for OutRmatStartEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.outrmat.start.service;

import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatStartService extends IBaseService<OutRmatStartEntity> {

}
