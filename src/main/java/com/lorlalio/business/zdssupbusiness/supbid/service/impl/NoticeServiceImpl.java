/*
 * Handles a supplier's quoting on an inquiry notice: saveOrUpdate records the caller's offer
 * against its sign-up, queryDetails returns the notice with only that sign-up attached, and
 * queryBiddingDetail adds the caller's rank. ownSign ties all three to the caller by matching the
 * notice's sign-ups against the context tenant id and the session employee id. Offers are kept as
 * SignDetailEntity rows, where newFlag 0 marks a supplier user's latest offer and 1 an older one.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdssupbusiness.consts.SignStatusEnum;
import com.lorlalio.business.zdssupbusiness.supbid.bean.NoticeEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.SignDetailEntity;
import com.lorlalio.business.zdssupbusiness.supbid.bean.SignEntity;
import com.lorlalio.business.zdssupbusiness.supbid.controller.QuoteRankCalculator;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.NoticeMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.INoticeService;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignDetailService;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignService;
import com.lorlalio.business.zdssupbusiness.supbid.vo.NoticeVO;
import com.lorlalio.business.zdssupbusiness.supbid.vo.SignVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("noticeService")
public class NoticeServiceImpl extends BaseServiceImpl<NoticeMapper, NoticeEntity> implements INoticeService {

    /**
     * Saves the sign-up that a quote updates.
     */
    @Autowired
    private ISignService signService;

    /**
     * Holds the offer rows: saveOrUpdate writes them and queryBiddingDetail reads the latest ones.
     */
    @Autowired
    private ISignDetailService signDetailService;

    /**
     * Supplies the caller's employee id, which ownSign matches against supUserId.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Runs in one transaction that rolls back on any exception, so the sign update, the flagging
     * of older offers and the new offer row are saved together or not at all. All checks run
     * before any write; a null offer end time sets no limit.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public NoticeVO saveOrUpdate(NoticeVO noticeVO, HttpServletRequest request) {
        NoticeEntity notice = selectById(noticeVO.getId());
        if (notice == null) {
            throw new BusinessException("询价公告不存在");
        }
        if (notice.getOfferEndTime() != null && notice.getOfferEndTime().before(new Date())) {
            throw new BusinessException("报价已截止");
        }
        SignEntity sign = ownSign(notice);
        if (sign == null) {
            throw new BusinessException("未报名该询价，不能报价");
        }
        // Only the first signList entry is used as the quote. Its keys, owners, register date and
        // supplier sign status are overwritten from the stored sign-up, so the saved row stays
        // that sign-up whatever the request carried. With an empty list the stored sign-up is
        // saved with only the new status and time.
        if (ListUtil.isNotEmpty(noticeVO.getSignList())) {
            SignEntity quote = BeanMapper.map(noticeVO.getSignList().get(0), SignEntity.class);
            quote.setId(sign.getId());
            quote.setNoticeId(sign.getNoticeId());
            quote.setTenantId(sign.getTenantId());
            quote.setSupplierTenantId(sign.getSupplierTenantId());
            quote.setSupUserId(sign.getSupUserId());
            quote.setRegisterDate(sign.getRegisterDate());
            quote.setSupSignStatus(sign.getSupSignStatus());
            sign = quote;
        }
        sign.setSignStatus(SignStatusEnum.BJZ.getCode());
        sign.setOfferTime(new Date());
        signService.saveOrUpdate(sign, false);

        // the earlier offers of the caller in this round are no longer its latest
        LambdaUpdateWrapper<SignDetailEntity> older = new LambdaUpdateWrapper<>();
        older.eq(SignDetailEntity::getNoticeId, notice.getId());
        older.eq(SignDetailEntity::getSupplierTenantId, sign.getSupplierTenantId());
        older.eq(SignDetailEntity::getSupUserId, sign.getSupUserId());
        older.set(SignDetailEntity::getNewFlag, 1);
        signDetailService.update(older);
        // The offer is a copy of the saved sign-up with its id cleared, so it is stored as a new
        // row; because it is added after the update above, it keeps newFlag 0.
        SignDetailEntity offer = BeanMapper.map(sign, SignDetailEntity.class);
        offer.setId(null);
        offer.setInviteId(notice.getInviteId());
        offer.setTalkNum(notice.getTalkNum());
        offer.setNewFlag(0);
        signDetailService.saveOrUpdate(offer, false);
        // The view is rebuilt from storage, so it shows the saved state.
        return queryDetails(notice.getId());
    }

    /**
     * Returns null for an unknown id. Otherwise signList is replaced by at most the caller's own
     * sign-up, so other suppliers' sign-ups are never returned, and the three sign fields stay
     * null when the caller has none.
     */
    @Override
    public NoticeVO queryDetails(Long id) {
        NoticeEntity notice = selectById(id);
        if (notice == null) {
            return null;
        }
        NoticeVO vo = BeanMapper.map(notice, NoticeVO.class);
        SignEntity sign = ownSign(notice);
        vo.setSignList(sign == null ? new ArrayList<>() : BeanMapper.mapList(Collections.singletonList(sign), SignVO.class));
        if (sign != null) {
            vo.setSignId(sign.getId());
            vo.setSignStatus(sign.getSignStatus());
            vo.setSupSignStatus(sign.getSupSignStatus());
        }
        return vo;
    }

    /**
     * Returns queryDetails' view unchanged when the notice is missing or the caller has no
     * sign-up; rankNum is set only when the caller's latest offer carries a moneyTax.
     */
    @Override
    public NoticeVO queryBiddingDetail(Long id) {
        NoticeVO vo = queryDetails(id);
        if (vo == null || vo.getSignList().isEmpty()) {
            return vo;
        }
        SignVO sign = vo.getSignList().get(0);
        // Fetches the latest offer (newFlag 0) of every supplier user on this notice.
        QueryParam param = new QueryParam();
        param.getParams().put("noticeId", new Parameter("eq", id));
        param.getParams().put("newFlag", new Parameter("eq", 0));
        List<SignDetailEntity> latest = signDetailService.queryList(param);
        SignDetailEntity own = latest.stream().filter(d -> Objects.equals(d.getSupplierId(), sign.getSupplierId())
                && Objects.equals(d.getSupUserId(), sign.getSupUserId())).findFirst().orElse(null);
        // Offers without moneyTax are left out of the ranking; for example, with three latest rows
        // of which one is unpriced, the calculator ranks the caller's amount among the other two.
        if (own != null && own.getMoneyTax() != null) {
            List<SignDetailEntity> priced = latest.stream().filter(d -> d.getMoneyTax() != null).collect(Collectors.toList());
            vo.setRankNum(QuoteRankCalculator.calculateRank(priced, own.getSupUserId(), own.getSupplierId(), own.getMoneyTax()));
        }
        return vo;
    }

    /** The caller's sign-up on the notice (its supplier tenant and its linker), if any. */
    private SignEntity ownSign(NoticeEntity notice) {
        // Both ids come from the current request's context; the first sign-up matching both is
        // used, and the result is null when none matches.
        Long tenantId = InvocationInfoProxy.getTenantid();
        Long supUserId = sessionManager.getUserContext().getEmployeeId();
        return notice.getSignList().stream()
                .filter(s -> Objects.equals(s.getSupplierTenantId(), tenantId) && Objects.equals(s.getSupUserId(), supUserId))
                .findFirst().orElse(null);
    }
}
