/*
 * Service contract for access bank-account rows, pairing IBaseService operations on the entity
 * with VO-based save and list methods.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessBankVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 材料供应商准入银行账户信息子表 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessBankService extends IBaseService<MatSupplierAccessBankEntity> {

    /**
     * Input is one VO while the result is a list.
     */
    List<MatSupplierAccessBankVO> bankSaveOrUpdate(MatSupplierAccessBankVO bankVO);

    /**
     * Keyed by a Long id.
     */
    List<MatSupplierAccessBankVO> detailList(Long id);
}
