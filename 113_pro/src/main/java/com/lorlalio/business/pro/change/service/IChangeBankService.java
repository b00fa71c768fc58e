/*
 * Service contract for ChangeBankEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeBankService extends IBaseService<ChangeBankEntity> {


}
