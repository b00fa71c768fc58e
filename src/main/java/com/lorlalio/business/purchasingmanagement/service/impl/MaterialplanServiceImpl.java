/*
 * Implements the material plan service on BaseServiceImpl with MaterialplanMapper. saveChange
 * converts the incoming VO to an entity, saves it, and converts it back for the reply;
 * orderingSchedulesTime issues one conditional bulk UPDATE that sets stage 1 on expired plans.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialplanEntity;
import com.lorlalio.business.purchasingmanagement.mapper.MaterialplanMapper;
import com.lorlalio.business.purchasingmanagement.service.IMaterialplanService;
import com.lorlalio.business.purchasingmanagement.vo.MaterialplanVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;

import java.util.Date;

import org.springframework.stereotype.Service;

@Service("materialplanService")
public class MaterialplanServiceImpl extends BaseServiceImpl<MaterialplanMapper, MaterialplanEntity> implements IMaterialplanService {

    @Override
    public CommonResponse<MaterialplanVO> saveChange(MaterialplanVO saveOrUpdateVO) {
        MaterialplanEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialplanEntity.class);
        saveOrUpdate(entity, false);
        // Maps the entity back after saveOrUpdate, so the returned VO shows the entity as that
        // call left it rather than echoing the input.
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, MaterialplanVO.class));
    }

    @Override
    public void orderingSchedulesTime() {
        UpdateWrapper<MaterialplanEntity> wrapper = new UpdateWrapper<>();
        // Builds SET stage = 1 WHERE end_date < now AND (stage <> 1 OR stage IS NULL). The
        // and(...) brackets the OR so the date test still applies to it, and IS NULL is needed
        // because stage <> 1 is never true for NULL. For example, a plan ended yesterday with a
        // NULL stage becomes 1, while one ending tomorrow stays as it is.
        wrapper.set("stage", 1).lt("end_date", new Date()).and(w -> w.ne("stage", 1).or().isNull("stage"));
        update(wrapper);
    }

}
