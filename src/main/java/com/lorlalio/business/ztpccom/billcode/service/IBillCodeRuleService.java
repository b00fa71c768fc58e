/*
 * Service contract for BillCodeRuleEntity that declares nothing beyond IBaseService.
 */
package com.lorlalio.business.ztpccom.billcode.service;

import com.lorlalio.business.pub.bean.BillCodeRuleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillCodeRuleService extends IBaseService<BillCodeRuleEntity> {

}
