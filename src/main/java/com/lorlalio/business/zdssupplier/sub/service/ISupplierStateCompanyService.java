/*
 * Service contract for SupplierStateCompanyEntity records. It adds a query that takes a list of
 * ids and a single state id and returns SupplierStateCompanyVO items.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateCompanyEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierStateCompanyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierStateCompanyService  extends IBaseService<SupplierStateCompanyEntity> {
   List<SupplierStateCompanyVO> getCompanyState(List<Long> ids,Long stateId);
}
