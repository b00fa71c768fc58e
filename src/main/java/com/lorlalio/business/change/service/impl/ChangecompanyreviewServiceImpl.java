/*
 * Manages company review change bills and keeps the linked company review's changeState and
 * changeId in step. saveChange allows only one unfinished change per review, and on a change
 * bill's first save it marks the review with state "2" and links it. deleteCompanyReview clears
 * that link and sets the review back to "3" if archived records exist, or "1" if none do. The
 * approval callback sets "3" as well, so these three values are shared across the change flow.
 */
package com.lorlalio.business.change.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.busniessplan.bean.CompanyReviewEntity;
import com.lorlalio.business.busniessplan.service.ICompanyReviewService;
import com.lorlalio.business.busniessplan.vo.CompanyReviewVO;
import com.lorlalio.business.change.bean.ChangecompanyreviewEntity;
import com.lorlalio.business.change.mapper.ChangecompanyreviewMapper;
import com.lorlalio.business.change.service.IChangecompanyreviewService;
import com.lorlalio.business.change.vo.ChangecompanyreviewVO;
import com.lorlalio.business.record.bean.RecordcompanyreviewEntity;
import com.lorlalio.business.record.service.IRecordcompanyreviewService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("changecompanyreviewService")
public class ChangecompanyreviewServiceImpl extends BaseServiceImpl<ChangecompanyreviewMapper, ChangecompanyreviewEntity> implements IChangecompanyreviewService {
    @Autowired
    private ICompanyReviewService companyReviewService;

    @Autowired
    private IRecordcompanyreviewService recordcompanyreviewService;

    @Override
    public CommonResponse<ChangecompanyreviewVO> saveChange(ChangecompanyreviewVO saveOrUpdateVO) {
        // exitBill is true only when an id is given and a row with it exists; only a first save
        // marks the review.
        boolean exitBill = false;
        if (saveOrUpdateVO.getId() != null){
            ChangecompanyreviewEntity existEntity = getById(saveOrUpdateVO);
            if (existEntity != null){
                exitBill = true;
            }
        }
        ChangecompanyreviewEntity entity = BeanMapper.map(saveOrUpdateVO, ChangecompanyreviewEntity.class);

        // Finds other non-deleted change bills on the same review whose bill state is not 1 or 3;
        // any such bill blocks this save.
        QueryWrapper<ChangecompanyreviewEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("company_review_id",saveOrUpdateVO.getCompanyReviewId());
        queryWrapper.eq("dr",0);
        queryWrapper.notIn("bill_state",new Object[]{1,3});
        if (saveOrUpdateVO.getId() != null){
            // On an edit, the bill being saved is excluded so it does not block itself.
            queryWrapper.ne("id" , saveOrUpdateVO.getId());
        }
        List<ChangecompanyreviewEntity> exit = list(queryWrapper);
        if (exit != null && exit.size() > 0){
            // Throws before anything is written, so neither the change bill nor the review is
            // changed.
            throw  new BusinessException("已存在未完成的变更单据，不能新增新的变更单据");
        }
        this.saveOrUpdate(entity, false);
        ChangecompanyreviewVO vo = BeanMapper.map(entity, ChangecompanyreviewVO.class);
        // The record list is passed through from the input, not loaded from storage.
        vo.setRecordcompanyreviewList(saveOrUpdateVO.getRecordcompanyreviewList());
        if (!exitBill){
            // A missing review makes the next line throw NullPointerException after the change
            // bill has already been saved.
            CompanyReviewEntity companyReviewEntity = companyReviewService.selectById(vo.getCompanyReviewId());
            companyReviewEntity.setChangeState("2");
            companyReviewEntity.setChangeId(vo.getId());
            companyReviewService.saveOrUpdate(companyReviewEntity,false);
        }
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public CommonResponse<String> deleteCompanyReview(List<CompanyReviewVO> vos) {
        for(CompanyReviewVO vo:vos){
            // Each VO's id is looked up as a change bill id, and its review is reset before any
            // bill is deleted.
            ChangecompanyreviewEntity entity = this.getById(vo.getId());
            CompanyReviewEntity companyReviewEntity = companyReviewService.selectById(entity.getCompanyReviewId());
            QueryWrapper<RecordcompanyreviewEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("dr",0);
            queryWrapper.eq("company_review_id",companyReviewEntity.getId());
            List<RecordcompanyreviewEntity> records = recordcompanyreviewService.list(queryWrapper);
            // Live records mean an earlier change was approved, so the review goes back to "3";
            // with none it returns to "1".
            if (records != null && records.size()>0){
                companyReviewEntity.setChangeState("3");
            }else {
                companyReviewEntity.setChangeState("1");
            }
            companyReviewEntity.setChangeId(null);
            companyReviewService.saveOrUpdate(companyReviewEntity,false);
        }
        // The change bills are removed only after every linked review has been updated.
        this.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }
}
