/*
 * Service contract for SettleScrapEntity that adds nothing to the inherited IBaseService methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.SettleScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISettleScrapService extends IBaseService<SettleScrapEntity> {

}
