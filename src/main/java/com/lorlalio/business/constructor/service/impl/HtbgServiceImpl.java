/*
 * CRUD service for change records over HtbgMapper. Its one added lookup returns the main contract
 * view for a contract number by delegating to the SelectMainContract mapper.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.business.constructor.bean.HtbgEntity;
import com.lorlalio.business.constructor.mapper.HtbgMapper;
import com.lorlalio.business.constructor.mapper.SelectMainContract;
import com.lorlalio.business.constructor.service.IHtbgService;
import com.lorlalio.business.constructor.vo.SjyhtVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("htbgService")
public class HtbgServiceImpl extends BaseServiceImpl<HtbgMapper, HtbgEntity> implements IHtbgService {
       @Autowired
       private SelectMainContract selectMainContract;


    /**
     * Returns the mapper's result as it is, with no checks or conversion.
     */
    @Override
    public SjyhtVO selectMainContract(String htbh) {
        // 使用 selectMainContract 对象的方法
            SjyhtVO sjyhtVO = selectMainContract.selectMainContract(htbh);
            return sjyhtVO;
        }
    }
