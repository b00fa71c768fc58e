package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeAttachesVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierChangeAttachesService extends IBaseService<SupplierChangeAttachesEntity> {
    /**
     * 查询被删除的记录
     * @param changeId
     * @return
     */
    List<SupplierChangeAttachesVO> getDeledRecord(Long changeId);
}
