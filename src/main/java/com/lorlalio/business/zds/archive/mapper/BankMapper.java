package com.lorlalio.business.zds.archive.mapper;

import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.vo.BankVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* @Description 银行档案
*
*/
@Mapper
public interface BankMapper extends BaseCrudMapper<BankEntity> {
    public BankVO queryExitFlag(Long tenantId, String subBankCode, String subBankName, String bankCode,String bankName, Long id);

    /**
     * Returns the update count. The tenant id limits which rows change.
     */
    public Integer updateCategoryNameByCategoryId(@Param(value = "bankCategoryId") Long bankCategoryId, @Param(value = "bankCategoryName") String bankCategoryName, @Param(value = "tenantId") Long tenantId);

}
