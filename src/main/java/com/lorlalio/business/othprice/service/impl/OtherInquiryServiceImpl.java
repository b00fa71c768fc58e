/*
 * Updates inquiry rows through MyBatis-Plus lambda update wrappers matched on the base entity id.
 * The VO-based method rewrites the quote end date and works out the inquiry state from the
 * caller's flag and the stored state. The other method writes a state the caller supplies. Each
 * method issues one targeted column update rather than saving a whole entity.
 */
package com.lorlalio.business.othprice.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.bidprice.consts.InquiryStateEnum;
import com.lorlalio.business.othprice.bean.OtherInquiryEntity;
import com.lorlalio.business.othprice.mapper.OtherInquiryMapper;
import com.lorlalio.business.othprice.service.IOtherInquiryService;
import com.lorlalio.business.othprice.vo.OtherInquiryVO;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;

import org.springframework.stereotype.Service;

@Service("otherInquiryService")
public class OtherInquiryServiceImpl extends BaseServiceImpl<OtherInquiryMapper, OtherInquiryEntity> implements IOtherInquiryService {

    @Override
    public OtherInquiryVO updateInquiry(OtherInquiryVO updateVo) {
        Long id = updateVo.getId();
        Date quoteEndDate = updateVo.getQuoteEndDate();
        Boolean quoteEndFlag = updateVo.getQuoteEndFlag();
        // The row is read first only so its stored state can be compared; if no row has this id,
        // nothing is written, though the VO is still returned.
        OtherInquiryEntity entity = super.selectById(id);
        if (entity != null){
            LambdaUpdateWrapper<OtherInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, id);
            // The end date is set on every update, including null when the VO carries none.
            updateWrapper.set(OtherInquiryEntity::getQuoteEndDate, quoteEndDate);

            // quoteEndFlag -> 本次是否修改报价截止时间时，是否更新状态为"已截止"
            if (Boolean.TRUE.equals(quoteEndFlag))
                updateWrapper.set(OtherInquiryEntity::getInquiryState, InquiryStateEnum.EXPIRATION_STATE.getCode());

            // 如果之前状态为"已截止",但本次修改后报价截止时间晚于当前时间，则需要将状态更为"报价中"
            else if (InquiryStateEnum.EXPIRATION_STATE.getCode().equals(entity.getInquiryState()) && quoteEndDate.compareTo(new Date()) > 0)
                updateWrapper.set(OtherInquiryEntity::getInquiryState, InquiryStateEnum.QUOTATION_STATE.getCode());

            // When both conditions hold, only the state set from the flag is assigned.
            super.update(updateWrapper);
        }

        // Returns the same input VO, not values reloaded from the database.
        return updateVo;
    }

    @Override
    public void updateInquiry(Long inquiryId, Integer inquiryState) {
        LambdaUpdateWrapper<OtherInquiryEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, inquiryId);
        // The state is written exactly as passed, with no check against the enum codes.
        updateWrapper.set(OtherInquiryEntity::getInquiryState, inquiryState);

        super.update(updateWrapper);
    }
}
