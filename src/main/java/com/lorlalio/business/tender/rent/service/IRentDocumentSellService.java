/*
 * Declares two queries over RentDocumentSellEntity records beyond IBaseService, and both are keyed
 * by one Long id.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentDocumentSellEntity;
import com.lorlalio.business.tender.rent.vo.RentDocumentSellVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentDocumentSellService extends IBaseService<RentDocumentSellEntity> {
    /**
     * @Description 查询已选标段人
     */
    List<RentDocumentSellEntity> selectMaterialType(Long id);

    /**
     * Takes a single Long id and returns RentDocumentSellVO view objects rather than entities.
     */
    List<RentDocumentSellVO> queryListByIds(Long id);
}
