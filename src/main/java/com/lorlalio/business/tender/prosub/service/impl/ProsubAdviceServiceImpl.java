/*
 * Serves the advice rows of picketages. A signing callback maps an external status code onto
 * signFlag, sending sets sendFlag to 1 and returns the bill code, and a query lists one
 * picketage's advices as view objects. Both write methods load the row by id, change it in memory
 * and write it back with updateById.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.prosub.bean.ProsubAdviceEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubAdviceMapper;
import com.lorlalio.business.tender.prosub.service.IProsubAdviceService;
import com.lorlalio.business.tender.prosub.vo.ProsubAdviceVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("prosubAdviceService")
public class ProsubAdviceServiceImpl extends BaseServiceImpl<ProsubAdviceMapper, ProsubAdviceEntity> implements IProsubAdviceService {

    /**
     * The signing callback: status 5 to 8 give signFlag 0, 2 and 3 give 1, 4 gives 2; any other
     * status keeps it.
     */
    @Override
    public CommonResponse<String> changeStatus(Long id, int status, String advice) {
        ProsubAdviceEntity entity = super.selectById(id);
        // The three status checks cover disjoint values, so at most one sets signFlag. For
        // example, status 6 gives 0 and status 1 matches none.
        if (status >= 5 && status <= 8) {
            entity.setSignFlag(0);
        }
        if (status == 2 || status == 3) {
            entity.setSignFlag(1);
        }
        if (status == 4) {
            entity.setSignFlag(2);
        }
        // The row is written back even when no check matched, and the call reports success in
        // every case.
        super.updateById(entity);
        return CommonResponse.success("更新成功!");
    }

    /**
     * Marks the advice sent and answers its bill code.
     */
    @Override
    public String sendAdvice(Long documentId) {
        ProsubAdviceEntity entity = super.selectById(documentId);
        entity.setSendFlag(1);
        super.updateById(entity);
        return entity.getBillCode();
    }

    /**
     * The advices of one picketage.
     */
    @Override
    public List<ProsubAdviceVO> queryAdviceList(Long expertId) {
        return BeanMapper.mapList(super.list(Wrappers.<ProsubAdviceEntity>lambdaQuery()
                .eq(ProsubAdviceEntity::getPicketageId, expertId)), ProsubAdviceVO.class);
    }
}
