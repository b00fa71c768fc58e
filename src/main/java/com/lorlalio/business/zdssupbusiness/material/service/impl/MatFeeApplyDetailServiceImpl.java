/*
 * Service for fee-settlement detail rows that adds one query to the base CRUD. queryLastMny passes
 * a list of contract detail ids straight to the mapper and returns the matching detail rows, which
 * MatFeeApplyServiceImpl.queryTotalMny turns into a map of accumulated amounts.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.MatFeeApplyDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IMatFeeApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: MatFeeApplyDetailServiceImpl
 * @Description: 采购费用结算清单子表服务实现类
 */
@Service("matFeeApplyDetailService")
public class MatFeeApplyDetailServiceImpl extends BaseServiceImpl<MatFeeApplyDetailMapper, MatFeeApplyDetailEntity> implements IMatFeeApplyDetailService {
    @Autowired
    private  MatFeeApplyDetailMapper detailMapper;

    /**
     * 功能简述：根据合同清单id 查询上次该合同清单累计总金额
     * @param detailContractIds 合同清单id
     * @return 上次累计总金额
     */
    @Override
    public  List<MatFeeApplyDetailEntity> queryLastMny( List<Long> detailContractIds){
         // No checks happen here; an empty or null id list goes to the mapper as is, so the
         // mapper's SQL decides what comes back.
         return   detailMapper.queryLastMny(detailContractIds);
    }
}
