/*
 * Reads and updates equipment tender invitations, and reads an invitation's item rows and bidder
 * rows through their own services, turning entities into VOs with BeanMapper. The two update
 * methods match invitations by bill code and set one column on each match. getAbolishType reports
 * two columns of one row found by id. syncEquipmentInvite turns a VO into an entity and passes it,
 * together with this service itself, to SyncI8InviteSaver, whose response it returns.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailBidderEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteDetailEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentInviteEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentInviteMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteDetailBidderService;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteDetailService;
import com.lorlalio.business.tender.equipment.service.IEquipmentInviteService;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteDetailBidderVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteDetailVO;
import com.lorlalio.business.tender.equipment.vo.EquipmentInviteVO;
import com.lorlalio.business.tender.synci8.service.impl.SyncI8InviteSaver;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 设备招标立项: the invitation of an equipment tender, its items and its bidder split. The members no caller reaches
 * and whose columns stand nowhere throw.
 */
@Service("equipmentInviteService")
public class EquipmentInviteServiceImpl extends BaseServiceImpl<EquipmentInviteMapper, EquipmentInviteEntity> implements IEquipmentInviteService {

    /**
     * Does the actual save for syncEquipmentInvite, which passes this service to it as the first
     * argument.
     */
    @Autowired
    private SyncI8InviteSaver syncI8InviteSaver;

    /**
     * Give access to the item table and the bidder table. Both lookups below filter those tables
     * by the invitation's id.
     */
    @Autowired
    private IEquipmentInviteDetailService equipmentInviteDetailService;
    @Autowired
    private IEquipmentInviteDetailBidderService equipmentInviteDetailBidderService;

    @Override
    public void updateTenderStage(String billCode, int tenderStage) {
        // Matches on bill code, not id, so every row with that code gets the new tender stage and
        // nothing changes when no row has it. No other column is touched.
        super.update(new LambdaUpdateWrapper<EquipmentInviteEntity>().eq(EquipmentInviteEntity::getBillCode, billCode)
                .set(EquipmentInviteEntity::getTenderStage, tenderStage));
    }

    @Override
    public void updateAbolishType(String billCode, int abolishType) {
        // Same matching as updateTenderStage: every invitation with the bill code gets the abolish
        // type, and only that column is set.
        super.update(new LambdaUpdateWrapper<EquipmentInviteEntity>().eq(EquipmentInviteEntity::getBillCode, billCode)
                .set(EquipmentInviteEntity::getAbolishType, abolishType));
    }

    /** The invitation's equipment rows. */
    @Override
    public List<EquipmentInviteDetailVO> selectSumDetail(Long inviteId) {
        // One VO per item row whose invite id matches; the items are not grouped or summed here.
        return BeanMapper.mapList(equipmentInviteDetailService.list(Wrappers.<EquipmentInviteDetailEntity>lambdaQuery()
                .eq(EquipmentInviteDetailEntity::getInviteId, inviteId)), EquipmentInviteDetailVO.class);
    }

    @Override
    public List<EquipmentInviteDetailVO> selectOrgSumDetail(Long inviteId) {
        throw new UnsupportedOperationException("no caller; the invite detail holds no org");
    }

    @Override
    public Map<String, Object> getAbolishType(Long id) {
        // Both keys are always put, so callers see the same two keys whether or not the row
        // exists. For example, an id with no row gives abolishType=null and tenderStage=null.
        EquipmentInviteEntity entity = super.selectById(id);
        Map<String, Object> map = new HashMap<>();
        map.put("abolishType", entity == null ? null : entity.getAbolishType());
        map.put("tenderStage", entity == null ? null : entity.getTenderStage());
        return map;
    }

    @Override
    public Map<String, Object> getSuffAbolishType(Long id) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public Map<String, Object> getSubAbolishType(Long id) {
        throw new UnsupportedOperationException("no caller");
    }

    /** The bidder split of the invitation, parents and children. */
    @Override
    public List<EquipmentInviteDetailBidderVO> selectDetailBidder(Long id) {
        // Filters only by invite id, so parent and child bidder rows come back in one flat list.
        // Nothing here links a child to its parent.
        return BeanMapper.mapList(equipmentInviteDetailBidderService.list(Wrappers.<EquipmentInviteDetailBidderEntity>lambdaQuery()
                .eq(EquipmentInviteDetailBidderEntity::getInviteId, id)), EquipmentInviteDetailBidderVO.class);
    }

    @Override
    public void updateApiState(EquipmentInviteEntity entity, Integer apiState, Integer status) {
        throw new UnsupportedOperationException("no caller; the invite holds no api state");
    }

    @Override
    public CommonResponse<String> syncEquipmentInvite(EquipmentInviteVO vo) {
        // Properties of the VO are copied into a new entity. The i8 bill code is read from the VO
        // separately and passed to the saver next to that entity.
        EquipmentInviteEntity invite = BeanMapper.map(vo, EquipmentInviteEntity.class);
        return syncI8InviteSaver.save(this, invite, vo.getI8BillCode(), false, CommonUtils.TYPE_EQUIPMENT, "equipment");
    }
}
