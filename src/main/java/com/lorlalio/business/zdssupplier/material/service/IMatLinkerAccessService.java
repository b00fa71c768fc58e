/*
 * Service contract for linker access records; its one added method saves a bill read from an
 * HttpServletRequest and returns a Long.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMatLinkerAccessService extends IBaseService<MatLinkerAccessEntity> {

    public Long saveSyncBill(HttpServletRequest request);
}
