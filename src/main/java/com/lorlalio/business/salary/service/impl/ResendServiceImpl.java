package com.lorlalio.business.salary.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.business.salary.bean.ResendEntity;
import com.lorlalio.business.salary.mapper.ResendMapper;
import com.lorlalio.business.salary.service.IPushcwService;
import com.lorlalio.business.salary.service.IResendService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: ResendServiceImpl
 * @Description: 再次发薪
 **/
@Service("resendService")
public class ResendServiceImpl extends BaseServiceImpl<ResendMapper, ResendEntity> implements IResendService {

    @Autowired
    private IPushcwService pushcwService;

    /**
     * The bill is paid ("2") when all its pushed rows are; else it takes the state of the first
     * row that is not. The paid amount is the sum of the rows' paid amounts.
     */
    @Override
    public void changePayState(String code) {
        ResendEntity resend = this.getOne(new QueryWrapper<ResendEntity>().eq("code", code));
        if (resend == null) {
            return;
        }
        List<PushcwEntity> rows = pushcwService.list(new QueryWrapper<PushcwEntity>().likeRight("code", code + "-"));
        resend.setAlreadyMny(rows.stream().map(PushcwEntity::getAlreadyMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
        resend.setPayState(rows.stream().map(PushcwEntity::getPayState).filter(state -> !"2".equals(state)).map(Optional::ofNullable).findFirst().orElse(Optional.of("2")).orElse(null));
        this.updateById(resend);
    }
}
