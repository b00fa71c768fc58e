/*
 * Declares batch operations for RentDocumentExpertEntity records on top of IBaseService. It adds
 * experts from a RentDocumentVO and deletes them by a list of ids, and each operation returns a
 * list of entities.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentExpertEntity;
import com.lorlalio.business.tender.rent.vo.RentDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentDocumentExpertService extends IBaseService<RentDocumentExpertEntity> {

    List<RentDocumentExpertEntity> addBatch(RentDocumentVO rentDocumentVO);

    List<RentDocumentExpertEntity> deleteByIds(List<Long> ids);
}
