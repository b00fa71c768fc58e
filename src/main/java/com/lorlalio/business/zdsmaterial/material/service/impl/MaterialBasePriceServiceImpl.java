/*
 * Saves base price bills and switches their status. saves maps the VO to an entity, stores it
 * through the base service and maps the stored entity back into the response. changeStatus writes
 * one status to the bill row and then to every price line whose baseprice_id is the bill's id, all
 * inside one transaction.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialBasePriceMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceContentService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("materialBasePriceService")
public class MaterialBasePriceServiceImpl extends BaseServiceImpl<MaterialBasePriceMapper, MaterialBasePriceEntity> implements IMaterialBasePriceService {

    /**
     * Used only by changeStatus, to update the price lines of a bill.
     */
    @Autowired
    private IMaterialBasePriceContentService materialBasePriceContentService;

    /** Saves the bill with its price lines. */
    @Override
    public CommonResponse<MaterialBasePriceVO> saves(MaterialBasePriceVO vo) {
        MaterialBasePriceEntity entity = BeanMapper.map(vo, MaterialBasePriceEntity.class);
        super.saveOrUpdate(entity, false);
        // The reply is built from the entity after saving, so it reflects what the save set on it
        // rather than the incoming VO.
        return CommonResponse.success("保存成功！", BeanMapper.map(entity, MaterialBasePriceVO.class));
    }

    /** Gives the bill and all its price lines the status of vo. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> changeStatus(MaterialBasePriceVO vo) {
        // Both updates set the same value. Because of rollbackFor = Exception.class, an exception
        // from the line update also undoes this bill update.
        super.update(new UpdateWrapper<MaterialBasePriceEntity>().set("status", vo.getStatus()).eq("id", vo.getId()));
        materialBasePriceContentService.update(new UpdateWrapper<MaterialBasePriceContentEntity>()
                .set("status", vo.getStatus()).eq("baseprice_id", vo.getId()));
        return CommonResponse.success("修改状态成功！");
    }
}
