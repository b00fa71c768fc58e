/*
 * Assigns distribution codes to drawing application bills and, before the first distribution for a
 * bill code, takes the issued copy count out of drawing-group stock. printDataDispose handles each
 * id in order, and only bills whose distCode is still empty are processed. For such a bill it
 * first calls reduceInventory, then asks the bill-code API for a code, then writes the code, the
 * current user and the date onto the bill. reduceInventory walks from the bill to its drawing
 * groups and then to each group's drawings. For every group holding a catalogue drawing with paper
 * copies, it lowers the remaining stock and copies the new figure onto that group's distribution
 * rows. A shortage or a failed code request throws a RuntimeException, which ends the loop at that
 * id.
 */
package com.lorlalio.business.dc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpDrawEntity;
import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpEntity;
import com.lorlalio.business.dc.bean.DcDrawingApplyForEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.enumUtils.DrawTypeEnum;
import com.lorlalio.business.dc.enumUtils.PaperFlagEnum;
import com.lorlalio.business.dc.mapper.DcDrawingApplyForDrwgrpDrawMapper;
import com.lorlalio.business.dc.mapper.DcDrawingApplyForDrwgrpMapper;
import com.lorlalio.business.dc.mapper.DcDrawingApplyForMapper;
import com.lorlalio.business.dc.service.IDcDrawdistributeInfoService;
import com.lorlalio.business.dc.service.IDcDrawingApplyForService;
import com.lorlalio.business.dc.service.IDcDrwgrpInfoService;
import com.lorlalio.business.dc.vo.DcDrawingApplyForVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dcDrawingApplyForService")
public class DcDrawingApplyForServiceImpl extends BaseServiceImpl<DcDrawingApplyForMapper, DcDrawingApplyForEntity> implements IDcDrawingApplyForService {


    /**
     * The code comes from the rule key DC_DRAWAPPLY_DIST_CODE; an unsuccessful response makes
     * printDataDispose throw instead of writing a code.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * The current user's id and name are recorded on the bill as the distributing user.
     */
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private DcDrawingApplyForMapper dcDrawingApplyForMapper;

    /**
     * Used once per drawing group to load that group's drawings; its rows are matched by pid
     * against the group row id.
     */
    @Autowired
    private DcDrawingApplyForDrwgrpDrawMapper dcDrawingApplyForDrwgrpDrawMapper;

    @Autowired
    private IDcDrwgrpInfoService dcDrwgrpInfoService;

    @Autowired
    private DcDrawingApplyForDrwgrpMapper dcDrawingApplyForDrwgrpMapper;

    /**
     * Receives the same reduced surplus that is written to the group info, so the two stock
     * figures stay equal.
     */
    @Autowired
    private IDcDrawdistributeInfoService dcDrawdistributeInfoService;


    /**
     * Ids are handled one by one, and bills that already have a distCode are left untouched.
     * Calling it twice with the same ids therefore neither reissues codes nor reduces stock a
     * second time.
     */
    @Override
    public void printDataDispose(List<Long> ids) {
        // A null or empty id list returns without touching stock or codes.
        if (ToolUtil.isEmpty(ids)) {
            return;
        }
        for (Long id : ids) {
            DcDrawingApplyForEntity drawingApplyFor = getById(id);
            // only bills that have not been distributed yet get a distribution code
            if (ToolUtil.isEmpty(drawingApplyFor.getDistCode())) {
                // Runs while this bill's distCode is still empty, so the duplicate check inside
                // finds only other bills with the same code.
                reduceInventory(drawingApplyFor);
                String code = "DC_DRAWAPPLY_DIST_CODE";
                // The bill is mapped to DcDrawingApplyForVO and passed to the code rule together
                // with the tenant id.
                BillCodeParam billCodeParam = BillCodeParam.build(code, InvocationInfoProxy.getTenantid(),
                        BeanMapper.map(drawingApplyFor, DcDrawingApplyForVO.class));
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (billCode.isSuccess()) {
                    update(new UpdateWrapper<DcDrawingApplyForEntity>().lambda()
                            .eq(DcDrawingApplyForEntity::getId, id)
                            .set(DcDrawingApplyForEntity::getDistCode, billCode.getData())
                            .set(DcDrawingApplyForEntity::getDistUserCode, sessionManager.getUserContext().getUserId())
                            .set(DcDrawingApplyForEntity::getDistUserName, sessionManager.getUserContext().getUserName())
                            .set(DcDrawingApplyForEntity::getDistDate, new Date()));
                }else {
                    // Throwing here stops the loop, so ids after this one are not processed in
                    // this call.
                    throw new RuntimeException("网络异常， 编码生成失败， 请稍后再试");
                }
            }
        }
    }

    /**
     * Stock is reduced at most once per bill code. If another bill with the same code and dr 0
     * already carries a distCode, the method returns at once. Otherwise each group of this bill is
     * checked, and a qualifying group has the bill's num taken from its surplus.
     */
    private void reduceInventory(DcDrawingApplyForEntity drawingApplyFor) {
        // stock is reduced only once per bill code
        List<DcDrawingApplyForEntity> drawingApplyForList = dcDrawingApplyForMapper.selectList(new QueryWrapper<DcDrawingApplyForEntity>()
                .lambda()
                .eq(DcDrawingApplyForEntity::getDr, 0)
                .eq(DcDrawingApplyForEntity::getCode, drawingApplyFor.getCode())
                .isNotNull(DcDrawingApplyForEntity::getDistCode));
        if (ToolUtil.isNotEmpty(drawingApplyForList)) {
            return;
        }
        // Drawing groups are linked to the bill through pid equal to the bill id. With no groups,
        // nothing is reduced.
        List<DcDrawingApplyForDrwgrpEntity> drwgrpList = dcDrawingApplyForDrwgrpMapper.selectList(new QueryWrapper<DcDrawingApplyForDrwgrpEntity>().lambda()
                .eq(DcDrawingApplyForDrwgrpEntity::getDr, 0)
                .eq(DcDrawingApplyForDrwgrpEntity::getPid, drawingApplyFor.getId()));
        if (ToolUtil.isEmpty(drwgrpList)) {
            return;
        }
        for (DcDrawingApplyForDrwgrpEntity drwgrp : drwgrpList) {
            List<DcDrawingApplyForDrwgrpDrawEntity> drawList = dcDrawingApplyForDrwgrpDrawMapper.selectList(new QueryWrapper<DcDrawingApplyForDrwgrpDrawEntity>().lambda()
                    .eq(DcDrawingApplyForDrwgrpDrawEntity::getDr, 0)
                    .eq(DcDrawingApplyForDrwgrpDrawEntity::getPid, drwgrp.getId()));
            // a catalogue drawing with paper copies marks the group as stock-relevant
            boolean paperFlag = drawList.stream().anyMatch(draw -> {
                // The draw type id is resolved through the support-defdoc reference, and only the
                // first returned element's code is compared with the catalogue code. Any
                // exception, such as an empty reference result, counts as no match.
                try {
                    JSONArray specialtyReferValue = ReferObjectUtil.getReferEntityValue(draw.getDrawType() + "", "support-defdoc");
                    return DrawTypeEnum.CATALOGUE.getCode().equals(((JSONObject)specialtyReferValue.get(0)).get("code")) && PaperFlagEnum.ARE.getCode().equals(draw.getPaperFlag());
                }catch (Exception e) {
                    return false;
                }
            });
            if (paperFlag) {
                DcDrwgrpInfoEntity dcDrwgrpInfo = dcDrwgrpInfoService.getOne(new QueryWrapper<DcDrwgrpInfoEntity>()
                        .lambda()
                        .eq(DcDrwgrpInfoEntity::getDr, 0)
                        .eq(BaseEntity::getId, drwgrp.getDrwgrpId())
                        .last("LIMIT 1"));
                // Example: num 3 with surplus 5 leaves 2. Num 3 with surplus 2 throws. A null
                // surplus counts as 0, so any positive num throws.
                int num = drawingApplyFor.getNum();
                int surplusNum = ToolUtil.isNotEmpty(dcDrwgrpInfo.getSurplusNum()) ? dcDrwgrpInfo.getSurplusNum() : 0;
                if (surplusNum < num) {
                    throw new RuntimeException("库存量不足，请控制签发份数");
                }
                surplusNum -= num;
                // Each qualifying group is updated as the loop reaches it. A shortage found in a
                // later group throws after earlier groups have already been written.
                dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                        .set(DcDrwgrpInfoEntity::getSurplusNum, surplusNum)
                        .eq(DcDrwgrpInfoEntity::getId, dcDrwgrpInfo.getId())
                        .eq(DcDrwgrpInfoEntity::getDr, 0));
                dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                        .set(DcDrawdistributeInfoEntity::getSurplusNum, surplusNum)
                        .eq(DcDrawdistributeInfoEntity::getDrwgrpId, dcDrwgrpInfo.getId())
                        .eq(DcDrawdistributeInfoEntity::getDr, 0));
            }
        }

    }
}
