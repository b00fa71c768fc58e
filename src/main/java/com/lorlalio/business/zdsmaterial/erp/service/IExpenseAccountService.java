/*
 * Service over ExpenseAccountEntity with one batch read that takes a list of string source ids.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ExpenseAccountEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IExpenseAccountService extends IBaseService<ExpenseAccountEntity> {
    List<ExpenseAccountEntity> getAllBySourceIds(List<String> sourceIds);
}
