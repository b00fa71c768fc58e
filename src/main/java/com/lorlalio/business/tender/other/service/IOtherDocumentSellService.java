/*
 * Declares two lookups on OtherDocumentSellEntity rows, each taking a single Long id.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherDocumentSellEntity;
import com.lorlalio.business.tender.other.vo.OtherDocumentSellVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 其他生产资料招标采购文件选型商品明细 服务类
 * </p>
 *
 */
public interface IOtherDocumentSellService extends IBaseService<OtherDocumentSellEntity> {

    /**
     * Returns plain entities, while queryListByIds returns OtherDocumentSellVO view objects.
     */
    List<OtherDocumentSellEntity> selectMaterialType(Long id);

    List<OtherDocumentSellVO> queryListByIds(Long id);
}
