/*
 * Declares the dictionary service for MainDataDictionaryEntity, adding getMainDataDictionary,
 * which MainDataDictionaryServiceImpl answers with label-filtered tree roots, or null when nothing
 * matches.
 */
package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.bean.MainDataDictionaryEntity;
import com.lorlalio.business.contractbase.home.vo.MainDataDictionaryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 主数据数据字典
 *
 */
public interface IMainDataDictionaryService  extends IBaseService<MainDataDictionaryEntity>{

    List<MainDataDictionaryVO> getMainDataDictionary(String name);
}
