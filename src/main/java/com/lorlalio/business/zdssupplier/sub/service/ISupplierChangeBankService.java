package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeBankVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierChangeBankService extends IBaseService<SupplierChangeBankEntity> {
    /**
     * 变更开户信息删除记录查询
     */
    List<SupplierChangeBankVO> getDeledRecord(Long changeId);
}
