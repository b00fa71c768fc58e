/*
 * Service contract for the appointment headers. It adds nothing to the inherited base operations.
 */
package com.lorlalio.business.prjdocs.service;

import com.lorlalio.business.prjdocs.bean.PrjmanagerAssignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPrjmanagerAssignService extends IBaseService<PrjmanagerAssignEntity> {

}
