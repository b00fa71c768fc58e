/*
 * Service interface for BillCodeRuleAttrEntity that declares nothing beyond IBaseService.
 */
package com.lorlalio.business.pub.service;

import com.lorlalio.business.pub.bean.BillCodeRuleAttrEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillCodeRuleAttrService extends IBaseService<BillCodeRuleAttrEntity> {

}
