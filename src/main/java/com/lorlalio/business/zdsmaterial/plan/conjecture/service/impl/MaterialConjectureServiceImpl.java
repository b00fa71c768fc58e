package com.lorlalio.business.zdsmaterial.plan.conjecture.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.business.zdsmaterial.plan.conjecture.handler.ConjectureManageFactory;
import com.lorlalio.business.zdsmaterial.plan.conjecture.handler.IMaterialConjectureHandler;
import com.lorlalio.business.zdsmaterial.plan.conjecture.mapper.MaterialConjectureMapper;
import com.lorlalio.business.zdsmaterial.plan.conjecture.service.IMaterialConjectureService;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The lines of a recognition run (物料识别), kept by their run (identificationId); the handler saves each
 * line with what it found.
 */
@Service("materialConjectureService")
public class MaterialConjectureServiceImpl extends BaseServiceImpl<MaterialConjectureMapper, MaterialConjectureEntity>
        implements IMaterialConjectureService {

    @Autowired
    private ConjectureManageFactory factory;

    /**
     * Hands every saved line of the run to the handler of the mode, in the caller's context (authority).
     */
    @Override
    public void startConjecture(String identificationId, String authority, String mode) {
        IMaterialConjectureHandler handler = factory.getHandler(mode);
        for (MaterialConjectureEntity line : list(new QueryWrapper<MaterialConjectureEntity>().eq("identification_id", identificationId))) {
            handler.conjectureSingle(BeanMapper.map(line, MaterialConjectureVO.class), authority);
        }
    }

    /**
     * The lines of the runs given now belong to the bill that was made from them.
     */
    @Override
    public void fillBillInfo(Collection<String> identifyIds, Long billId, String billCode, String billTypeCode) {
        update(new UpdateWrapper<MaterialConjectureEntity>().in("identification_id", identifyIds)
                .set("bill_id", billId).set("bill_code", billCode).set("bill_type_code", billTypeCode));
    }
}
