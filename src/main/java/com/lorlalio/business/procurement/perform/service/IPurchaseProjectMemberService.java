/*
 * Service contract for PurchaseProjectMemberEntity; it declares no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.PurchaseProjectMemberEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPurchaseProjectMemberService extends IBaseService<PurchaseProjectMemberEntity> {
}
