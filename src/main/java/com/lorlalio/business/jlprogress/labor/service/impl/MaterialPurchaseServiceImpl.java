/*
 * Counts MaterialPurchaseEntity rows created since the start of the current month. It sets a
 * single lower bound on createTime and passes it to the count inherited from BaseServiceImpl.
 */
package com.lorlalio.business.jlprogress.labor.service.impl;

import cn.hutool.core.date.DateUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.jlprogress.labor.bean.MaterialPurchaseEntity;
import com.lorlalio.business.jlprogress.labor.mapper.MaterialPurchaseMapper;
import com.lorlalio.business.jlprogress.labor.service.IMaterialPurchaseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;

import org.springframework.stereotype.Service;

@Service("materialPurchaseService")
public class MaterialPurchaseServiceImpl extends BaseServiceImpl<MaterialPurchaseMapper, MaterialPurchaseEntity> implements IMaterialPurchaseService {

    @Override
    public Integer isHaveDone() {
        LambdaQueryWrapper<MaterialPurchaseEntity> wrapper = new LambdaQueryWrapper<>();
        // Only a lower bound is set, so rows dated later than now are counted too. Called on the
        // 15th, every row whose createTime is at or after 00:00 on the 1st, by the server clock,
        // is counted.
        wrapper.ge(MaterialPurchaseEntity::getCreateTime, DateUtil.beginOfMonth(new Date()));
        // The count is cast to int and boxed into the Integer result.
        return (int) count(wrapper);
    }
}
