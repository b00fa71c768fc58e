/*
 * Service interface for BillCodeRuleSNEntity that declares nothing beyond IBaseService.
 */
package com.lorlalio.business.pub.service;

import com.lorlalio.business.pub.bean.BillCodeRuleSNEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillCodeRuleSNService extends IBaseService<BillCodeRuleSNEntity> {

}
