/*
 * Service contract for rule elements that adds nothing to IBaseService over
 * BillCodeRuleAttrEntity.
 */
package com.lorlalio.business.ztpccom.billcode.service;

import com.lorlalio.business.ztpccom.billcode.bean.BillCodeRuleAttrEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillCodeRuleAttrService extends IBaseService<BillCodeRuleAttrEntity> {

}
