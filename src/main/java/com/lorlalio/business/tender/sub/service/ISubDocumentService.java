/*
 * Declares the sub-package tender document header service, with two detail lookups that return
 * SubDocumentVO.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包招标文件主表服务类
 *
 */
public interface ISubDocumentService extends IBaseService<SubDocumentEntity> {

    SubDocumentVO queryDetail(Long id);

    /**
     * Unlike queryDetail, takes a search id together with an Integer search type.
     */
    SubDocumentVO queryDocDetail(Long searchfgId,Integer searchType);
}
