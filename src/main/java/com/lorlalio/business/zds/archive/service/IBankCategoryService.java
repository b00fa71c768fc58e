package com.lorlalio.business.zds.archive.service;

import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
* @Description 银行类型档案
*
*/
public interface IBankCategoryService extends IBaseService<BankCategoryEntity> {

    /**
     * The map lookup returns entities keyed by the value asked for, one entry per key.
     */
    Map<String, BankCategoryEntity> getAllMapByNames(List<String> subBankName);

}
