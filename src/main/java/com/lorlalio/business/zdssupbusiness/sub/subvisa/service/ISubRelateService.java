/*
 * Service contract for sub relate entities, adding a push that returns a Long and a request-driven
 * update of sign sync information.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SubRelateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ISubRelateService extends IBaseService<SubRelateEntity> {
    public Long pushBillToSupCenter(SubRelateEntity subRelateEntity);

    public String updateBillSupSignSyncInfo(HttpServletRequest request);
}
