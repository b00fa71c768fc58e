/*
 * Loads one AccbookEntity by code for the tenant held in the invocation context and returns it as
 * an AccbookVO, throwing a BusinessException when no row matches.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.accplat.config.bean.AccbookEntity;
import com.lorlalio.business.accplat.config.mapper.AccbookMapper;
import com.lorlalio.business.accplat.config.service.IAccbookService;
import com.lorlalio.business.accplat.config.vo.AccbookVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("accbookService")
public class AccbookServiceImpl extends BaseServiceImpl<AccbookMapper, AccbookEntity> implements IAccbookService {

    @Override
    public AccbookVO getOneByCode(String code) {
        LambdaQueryWrapper<AccbookEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(AccbookEntity::getCode, code);
        // The tenant filter limits the match to the current caller's tenant, so a book with the
        // same code under another tenant is never returned.
        wrapper.eq(AccbookEntity::getTenantId, InvocationInfoProxy.getTenantid());
        AccbookEntity entity = this.getOne(wrapper);
        // A missing row becomes a BusinessException that names the code, so callers never receive
        // null from this method.
        if (entity == null) {
            throw new BusinessException("账簿【编码：" + code + "】不存在！");
        }
        // BeanMapper copies the entity into the VO that is handed back to the caller.
        return BeanMapper.map(entity, AccbookVO.class);
    }
}
