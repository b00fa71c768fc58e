package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.CompareSupplierTenderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ICompareSupplierTenderService
 * @Description: 对比单中尚未投标供应商信息服务接口
 */
public interface ICompareSupplierTenderService extends IBaseService<CompareSupplierTenderEntity> {
}
