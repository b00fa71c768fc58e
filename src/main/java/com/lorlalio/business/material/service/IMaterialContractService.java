/*
 * Adds three reporting lookups and an enquiry-based total on top of IBaseService. The enquiry ids
 * are varargs, so one call may pass any number of them.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * 材料合同；合同文件回写与单据数据读取只用 IBaseService 的 update、selectById；付款与报表读取项目的合同与结算合计
 */
public interface IMaterialContractService extends IBaseService<MaterialContractEntity> {

    /**
     * 根据招询价id查询对应的合同总数量和金额
     */
    MaterialPicketageVO countContractNumAndMnyByEnquiry(Long... id);

    /**
     * 合同分析模块（材料）
     */
    List<MaterialReportVo> getMonthMaterialMny(Long orgId, Integer timestamp);

    /**
     * Returns a single report for the organization, whereas getMonthMaterialMny also takes a
     * timestamp and returns a list.
     */
    MaterialReportVo getMaterialContract(Long orgId);

    /**
     * Returns a BigDecimal looked up by contract id.
     */
    BigDecimal fetchSjzcje(Long id);
}
