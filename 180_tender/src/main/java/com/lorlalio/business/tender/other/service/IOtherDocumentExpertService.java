/*
 * Declares batch add and batch delete operations on OtherDocumentExpertEntity rows, each returning
 * a list of entities.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentExpertEntity;
import com.lorlalio.business.tender.other.vo.OtherDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 其他生产资料采购文件评标专家接口
 * </p>
 *
 */
public interface IOtherDocumentExpertService extends IBaseService<OtherDocumentExpertEntity> {

    /**
     * Takes the whole OtherDocumentVO rather than a list of ids.
     */
    List<OtherDocumentExpertEntity> addBatch(OtherDocumentVO documentVO);

    List<OtherDocumentExpertEntity> deleteByIds(List<Long> ids);
}
