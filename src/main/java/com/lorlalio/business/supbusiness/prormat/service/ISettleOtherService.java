/*
 * Service contract for SettleOtherEntity that adds nothing to the inherited IBaseService methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleOtherService extends IBaseService<SettleOtherEntity> {

}
