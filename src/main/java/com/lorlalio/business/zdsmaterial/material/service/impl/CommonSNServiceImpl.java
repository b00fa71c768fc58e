/*
 * Hands out sequential codes per dimension value by keeping one counter row for each dimension
 * under the fixed source type material. A call locks that row, advances the counter once per
 * requested code, zero-pads each number, puts the dimension in front and saves the counter back in
 * the same transaction.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.CommonSNEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.CommonSNMapper;
import com.lorlalio.business.zdsmaterial.material.service.ICommonSNService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 自定义流水号：每个维度（如物资分类编码）一个计数，编码为维度加补零的流水号
 */
@Service("commonSNService")
public class CommonSNServiceImpl extends BaseServiceImpl<CommonSNMapper, CommonSNEntity> implements ICommonSNService {

    private static final String SOURCE_TYPE = "material";

    private static final int DEFAULT_SN_LENGTH = 4;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public synchronized List<String> generateSnList(String code, int snCount, Integer eachSnCount) {
        QueryWrapper<CommonSNEntity> query = new QueryWrapper<>();
        query.eq("source_type", SOURCE_TYPE);
        query.eq("dimension", code);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.last("for update");
        CommonSNEntity sn = super.getOne(query, false);
        if (null == sn) {
            sn = new CommonSNEntity();
            sn.setSourceType(SOURCE_TYPE);
            sn.setDimension(code);
            sn.setCurSn(0L);
            sn.setSnLength(null != eachSnCount ? eachSnCount : DEFAULT_SN_LENGTH);
        }
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < snCount; i++) {
            sn.setCurSn(sn.getCurSn() + 1);
            // leftPad never truncates, so once curSn outgrows the width, for example 10000 at
            // width 4, the code just gets longer.
            codes.add(code + StringUtils.leftPad(String.valueOf(sn.getCurSn()), sn.getSnLength(), "0"));
        }
        // The row is saved even when snCount is 0, which stores a new counter at 0.
        super.saveOrUpdate(sn, false);
        return codes;
    }
}
