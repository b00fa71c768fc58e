/*
 * Spring service that adds to the inherited base service a lookup listing check-detail rows by a
 * single column match.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmCheckDetailMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmCheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * It is registered under the bean name amCheckDetailService, so injection by that name resolves to
 * this class.
 */
@Service("amCheckDetailService")
public class AmCheckDetailServiceImpl extends BaseServiceImpl<AmCheckDetailMapper, AmCheckDetailEntity> implements IAmCheckDetailService {

    @Override
    public List<AmCheckDetailEntity> queryListByMeasureId(Long checkId) {
        QueryWrapper<AmCheckDetailEntity> query = new QueryWrapper<>();
        // The column is a raw string checked only at run time, so renaming chek_id in the table
        // means editing this literal. A null checkId gives an equality test against NULL, which
        // matches no rows in SQL.
        query.eq("chek_id", checkId);
        return super.list(query);
    }
}
