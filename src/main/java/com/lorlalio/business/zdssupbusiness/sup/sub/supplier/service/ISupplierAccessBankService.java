/*
 * Service contract for an access record's bank accounts, adding a save-or-update and a per-record
 * listing to the base CRUD service.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessBankVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

/**
 * 分包供应商准入银行账户
 */
public interface ISupplierAccessBankService extends IBaseService<SupplierAccessBankEntity> {

    /**
     * Takes one account but returns a list.
     */
    List<SupplierAccessBankVO> bankSaveOrUpdate(SupplierAccessBankVO saveOrUpdateVO);

    List<SupplierAccessBankVO> detailList(Long accessId);
}
