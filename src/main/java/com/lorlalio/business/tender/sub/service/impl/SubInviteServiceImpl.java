/*
 * Serves the subcontract tender invitation. It updates an invitation's stage or abolish type by
 * bill code and reads its items and bidder split through the detail services and
 * SubDocumentMapper. It also pages the price library's contract history for an item and hands
 * invitations received for sync to SyncI8InviteSaver. Item reads share details(), which lists rows
 * by inviteId in creation order with id as tie-break. So selectOrgSumDetail and queryDetailTree
 * return the same rows, once alone and once under the invitation.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.business.tender.sub.bean.SubInviteDetailBidderEntity;
import com.lorlalio.business.tender.sub.bean.SubInviteDetailEntity;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.business.tender.sub.mapper.SubDocumentMapper;
import com.lorlalio.business.tender.sub.mapper.SubInviteMapper;
import com.lorlalio.business.tender.sub.service.ISubInviteDetailBidderService;
import com.lorlalio.business.tender.sub.service.ISubInviteDetailService;
import com.lorlalio.business.tender.sub.service.ISubInviteService;
import com.lorlalio.business.tender.sub.vo.SubInviteDetailBidderVO;
import com.lorlalio.business.tender.sub.vo.SubInviteDetailVO;
import com.lorlalio.business.tender.sub.vo.SubInviteVO;
import com.lorlalio.business.tender.synci8.service.impl.SyncI8InviteSaver;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 分包招标立项: the invitation of a subcontract tender, its items and its bidder split.
 */
@Service("subInviteService")
public class SubInviteServiceImpl extends BaseServiceImpl<SubInviteMapper, SubInviteEntity> implements ISubInviteService {

    @Autowired
    private SyncI8InviteSaver syncI8InviteSaver;

    @Autowired
    private SubDocumentMapper subDocumentMapper;
    @Autowired
    private ISubInviteDetailService subInviteDetailService;
    @Autowired
    private ISubInviteDetailBidderService subInviteDetailBidderService;

    /**
     * Every invitation whose bill code equals tenderCode gets the stage. A code with no match
     * changes nothing and raises no error.
     */
    @Override
    public void updateTenderStage(String tenderCode, int tenderStage) {
        super.update(new LambdaUpdateWrapper<SubInviteEntity>().eq(SubInviteEntity::getBillCode, tenderCode)
                .set(SubInviteEntity::getTenderStage, tenderStage));
    }

    /**
     * Uses the same match by bill code as updateTenderStage, setting only abolishType.
     */
    @Override
    public void updateAbolishType(String tenderCode, int abolishType) {
        super.update(new LambdaUpdateWrapper<SubInviteEntity>().eq(SubInviteEntity::getBillCode, tenderCode)
                .set(SubInviteEntity::getAbolishType, abolishType));
    }

    /** The invitation's items, those of one item, category, tax rate, rule and content summed into one. */
    @Override
    public List<SubInviteDetailVO> selectSumDetail(Long id) {
        return subDocumentMapper.selectSumDetail(id);
    }

    /** The invitation's items as the orgs entered them, one row each. */
    @Override
    public List<SubInviteDetailVO> selectOrgSumDetail(Long id) {
        return BeanMapper.mapList(details(id), SubInviteDetailVO.class);
    }

    /**
     * Returns the invitation's VO with its items set as subDetailRecord, read through details() in
     * the same order as selectOrgSumDetail.
     */
    @Override
    public SubInviteVO queryDetailTree(Long id) {
        SubInviteVO vo = BeanMapper.map(super.selectById(id), SubInviteVO.class);
        vo.setSubDetailRecord(BeanMapper.mapList(details(id), SubInviteDetailVO.class));
        return vo;
    }

    /** The bidder split of the invitation, parents and children. */
    @Override
    public List<SubInviteDetailBidderVO> selectDetailBidder(Long id) {
        // Rows come back as one flat list in creation order, with ties broken by id. No nesting of
        // parents and children is built here.
        List<SubInviteDetailBidderEntity> list = subInviteDetailBidderService.list(new LambdaQueryWrapper<SubInviteDetailBidderEntity>()
                .eq(SubInviteDetailBidderEntity::getInviteId, id).orderByAsc(SubInviteDetailBidderEntity::getCreateTime, SubInviteDetailBidderEntity::getId));
        return BeanMapper.mapList(list, SubInviteDetailBidderVO.class);
    }

    /** The leaves of the bidder split: the rows that are no other row's parent. */
    @Override
    public List<SubInviteDetailBidderVO> querySonDetail(Long id) {
        return BeanMapper.mapList(subInviteDetailBidderService.selectSonDetail(id), SubInviteDetailBidderVO.class);
    }

    @Override
    public IPage<PriceContractCollectVO> queryHistoryPrice(Map<String, Object> queryParam) {
        // Paging values may arrive as numbers or strings, since each is parsed from toString.
        // Missing ones default to page 1 of 10, and text that is not a whole number throws
        // NumberFormatException. Example: pageIndex "2", pageSize 20 and docId 5 give the second
        // 20 of item 5's prices.
        long pageIndex = queryParam.get("pageIndex") == null ? 1 : Long.parseLong(queryParam.get("pageIndex").toString());
        long pageSize = queryParam.get("pageSize") == null ? 10 : Long.parseLong(queryParam.get("pageSize").toString());
        // The whole map goes to the mapper as p, and only its docId is used in the SQL, so without
        // docId every price is paged.
        return baseMapper.queryHistoryPrice(new Page<>(pageIndex, pageSize), queryParam);
    }

    private List<SubInviteDetailEntity> details(Long inviteId) {
        return subInviteDetailService.list(new LambdaQueryWrapper<SubInviteDetailEntity>()
                .eq(SubInviteDetailEntity::getInviteId, inviteId).orderByAsc(SubInviteDetailEntity::getCreateTime, SubInviteDetailEntity::getId));
    }

    @Override
    public CommonResponse<String> syncSubInvite(SubInviteVO vo) {
        SubInviteEntity invite = BeanMapper.map(vo, SubInviteEntity.class);
        // establishType is checked null-safely: 1 passes true, while null or any other value
        // passes false.
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), Integer.valueOf(1).equals(invite.getEstablishType()), CommonUtils.TYPE_SUB, "sub");
    }

    @Override
    public CommonResponse<String> syncSubBidInvite(SubInviteVO vo) {
        SubInviteEntity invite = BeanMapper.map(vo, SubInviteEntity.class);
        // A bid invitation is forced to establishType 1 and passes true, whatever the incoming VO
        // held.
        invite.setEstablishType(1);
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), true, CommonUtils.TYPE_SUB, "sub");
    }
}
