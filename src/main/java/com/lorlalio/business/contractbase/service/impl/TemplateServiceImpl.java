/*
 * Returns single contract templates as VOs and saves copies of templates through the inherited
 * base service.
 */
package com.lorlalio.business.contractbase.service.impl;

import com.lorlalio.business.contractbase.entity.TemplateEntity;
import com.lorlalio.business.contractbase.mapper.TemplateMapper;
import com.lorlalio.business.contractbase.service.ITemplateService;
import com.lorlalio.business.contractbase.vo.TemplateVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 合同底稿模板
 */
@Service("templateService")
public class TemplateServiceImpl extends BaseServiceImpl<TemplateMapper, TemplateEntity> implements ITemplateService {

    /**
     * An unknown id yields an error response rather than an exception.
     */
    @Override
    public CommonResponse<TemplateVO> returnCommon(Long id) {
        TemplateEntity entity = getById(id);
        if (entity == null) {
            return CommonResponse.error("合同模板不存在！");
        }
        return CommonResponse.success("查询详情数据成功！", BeanMapper.map(entity, TemplateVO.class));
    }

    @Override
    public TemplateVO saveCopyTempl(TemplateVO templateVO) {
        TemplateEntity copy = BeanMapper.map(templateVO, TemplateEntity.class);
        // Clearing id makes save insert a new row instead of updating the source template; version
        // is cleared too so the copy does not carry the source's value.
        copy.setId(null);
        copy.setVersion(null);
        save(copy);
        // Mapping after save lets the returned VO carry the id set on insert.
        return BeanMapper.map(copy, TemplateVO.class);
    }
}
