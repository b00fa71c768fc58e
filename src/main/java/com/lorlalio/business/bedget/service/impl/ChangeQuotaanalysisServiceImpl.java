/*
 * Saves a quota analysis change bill and allows only one open change per quota analysis. The save
 * is rejected when another non-deleted change bill for the same source has bill_state 0 or 4. When
 * the bill is new, the source is marked with change state "2" and the change bill's id, which the
 * approval hook later clears.
 */
package com.lorlalio.business.bedget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bedget.bean.ChangeQuotaanalysisEntity;
import com.lorlalio.business.bedget.bean.QuotaanalysisEntity;
import com.lorlalio.business.bedget.mapper.ChangeQuotaanalysisMapper;
import com.lorlalio.business.bedget.service.IChangeQuotaanalysisService;
import com.lorlalio.business.bedget.service.IQuotaanalysisService;
import com.lorlalio.business.bedget.vo.ChangeQuotaanalysisVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changeQuotaanalysisService")
public class ChangeQuotaanalysisServiceImpl extends BaseServiceImpl<ChangeQuotaanalysisMapper, ChangeQuotaanalysisEntity> implements IChangeQuotaanalysisService {

    @Autowired
    private IQuotaanalysisService quotaanalysisService;

    @Override
    public CommonResponse<ChangeQuotaanalysisVO> saveChange(ChangeQuotaanalysisVO saveOrUpdateVO) {
        // Whether the bill already exists is checked before saving, since after the save the id is
        // found either way.
        boolean exitBill = false;
        if(saveOrUpdateVO.getId() != null){
            ChangeQuotaanalysisEntity e = getById(saveOrUpdateVO.getId());
            if(e != null){
                exitBill = true;
            }
        }
        ChangeQuotaanalysisEntity entity = BeanMapper.map(saveOrUpdateVO, ChangeQuotaanalysisEntity.class);
        QueryWrapper<ChangeQuotaanalysisEntity> queryWrapper = new QueryWrapper();
        queryWrapper.eq("quotaanalysis_id",saveOrUpdateVO.getQuotaanalysisId());
        queryWrapper.eq("dr",0);
        queryWrapper.in("bill_state",new Object[]{0,4});
        // Excluding the bill's own id lets an open change bill be edited without failing the
        // one-open-change check against itself.
        if(saveOrUpdateVO.getId() != null){
            queryWrapper.ne("id",saveOrUpdateVO.getId());
        }
        List<ChangeQuotaanalysisEntity> exit = this.list(queryWrapper);
        if(exit != null && exit.size() > 0){
            throw new BusinessException("已存在未完成的变更单据，不能新增新的变更单据");
        }
        this.saveOrUpdate(entity, false);
        // The VO is mapped after the save, so it carries the entity as saved, and the detail and
        // record lists are copied from the input.
        ChangeQuotaanalysisVO vo = BeanMapper.map(entity, ChangeQuotaanalysisVO.class);
        vo.setChangeQuotaanalysisdetailEntities(saveOrUpdateVO.getChangeQuotaanalysisdetailEntities());
        vo.setRecordQuotaanalysisList(saveOrUpdateVO.getRecordQuotaanalysisList());
        // a new change bill marks its source bill as being changed
        if(!exitBill){
            QuotaanalysisEntity quotaanalysisEntity = quotaanalysisService.selectById(vo.getQuotaanalysisId());
            quotaanalysisEntity.setChangeState("2");
            quotaanalysisEntity.setChangeId(vo.getId());
            quotaanalysisService.saveOrUpdate(quotaanalysisEntity,false);
        }
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
}
