/*
 * Declares the sub-package document sale service. It adds flat and tree-shaped queries keyed by a
 * plan id, plus a material-type lookup by id.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubDocumentSellEntity;
import com.lorlalio.business.tender.sub.vo.SubDocumentSellVO;
import com.lorlalio.business.tender.sub.vo.SubSupplierDataVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包文件售卖表服务类
 *
 */
public interface ISubDocumentSellService extends IBaseService<SubDocumentSellEntity> {
    List<SubDocumentSellEntity> selectMaterialType(Long id);

    /**
     * Takes three ids: plan, document and supplier account.
     */
    List<SubDocumentSellVO> queryListByIds(Long planid,Long documentid,Long supplierAccountId);

    List<SubDocumentSellVO> queryTreeByIds(Long planid);

    /**
     * Returns SubSupplierDataVO rows for a plan id, while queryTreeByIds returns SubDocumentSellVO
     * for the same kind of argument.
     */
    List<SubSupplierDataVO> queryTreeList(Long planid);
}
