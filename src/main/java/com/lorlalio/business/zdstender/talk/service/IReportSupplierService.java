/*
 * Service contract for ReportSupplierEntity, adding no methods of its own to those of
 * IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.ReportSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReportSupplierService extends IBaseService<ReportSupplierEntity> {

}
