/*
 * Bank archive service contract, adding a lookup that takes a list of names and returns banks in a
 * map.
 */
package com.lorlalio.business.zds.archive.service;

import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
* @Description 银行档案
*
*/
public interface IBankService extends IBaseService<BankEntity> {

    Map<String, BankEntity> getAllMapByNames(List<String> names);


}
