/*
 * Service contract for the appointment detail rows. It adds nothing to the inherited base
 * operations.
 */
package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjmanagerAssignDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPrjmanagerAssignDetailService extends IBaseService<PrjmanagerAssignDetailEntity> {

}
