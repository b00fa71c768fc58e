/*
 * Service contract for ApproveConfirmEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.ApproveConfirmEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IApproveConfirmService extends IBaseService<ApproveConfirmEntity> {
}
