/*
 * Prepares drawing groups for printing. For each selected group, printDataDispose gives the newest
 * distribution record a code if it has none. When that is the first code in the group and the
 * record lists a paper catalogue drawing, reduceInventory deducts the issued copies from the
 * group's remaining stock and copies the result onto the record. Each group's drawings and
 * distribution drawing lines are then reset to not printed.
 */
package com.lorlalio.business.dc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrawinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.enumUtils.DrawTypeEnum;
import com.lorlalio.business.dc.enumUtils.PaperFlagEnum;
import com.lorlalio.business.dc.enumUtils.PrintStatusEnum;
import com.lorlalio.business.dc.mapper.DcDrawdistributeDrawinfoMapper;
import com.lorlalio.business.dc.mapper.DcDrawdistributeDrwgrpinfoMapper;
import com.lorlalio.business.dc.mapper.DcDrawdistributeInfoMapper;
import com.lorlalio.business.dc.service.IDcDrawInfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeDrawinfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeInfoService;
import com.lorlalio.business.dc.service.IDcDrwgrpInfoService;
import com.lorlalio.business.dc.vo.DcDrawdistributeInfoVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("dcDrawdistributeInfoService")
public class DcDrawdistributeInfoServiceImpl extends BaseServiceImpl<DcDrawdistributeInfoMapper, DcDrawdistributeInfoEntity> implements IDcDrawdistributeInfoService {


    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IDcDrawInfoService dcDrawInfoService;

    @Autowired
    private IDcDrawdistributeDrawinfoService dcDrawdistributeDrawinfoService;

    @Autowired
    private DcDrawdistributeInfoMapper dcDrawdistributeInfoMapper;

    @Autowired
    private DcDrawdistributeDrawinfoMapper dcDrawdistributeDrawinfoMapper;

    @Autowired
    private IDcDrwgrpInfoService dcDrwgrpInfoService;

    @Autowired
    private DcDrawdistributeDrwgrpinfoMapper dcDrawdistributeDrwgrpinfoMapper;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * An empty id list, or a group with no dr-0 distribution record, is rejected with the same
     * "select at least one row" error. Groups are handled one at a time in list order.
     */
    @Override
    public void printDataDispose(List<Long> drwgrpIds) {
        if (ToolUtil.isEmpty(drwgrpIds)) {
            throw new RuntimeException("请至少勾选一条数据");
        }
        for (Long drwgrpId : drwgrpIds) {
            // The list is sorted newest first by createTime, so index 0 below is the latest record
            // and the only one that can receive a code.
            List<DcDrawdistributeInfoEntity> dcDrawdistributeInfoList = dcDrawdistributeInfoMapper.selectList(new QueryWrapper<DcDrawdistributeInfoEntity>().lambda()
                    .eq(DcDrawdistributeInfoEntity::getDrwgrpId, drwgrpId)
                    .eq(DcDrawdistributeInfoEntity::getDr, 0)
                    .orderByDesc(DcDrawdistributeInfoEntity::getCreateTime));
            if (ToolUtil.isEmpty(dcDrawdistributeInfoList)) {
                throw new RuntimeException("请至少勾选一条数据");
            }
            // sign is true only when no record in the group has a distCode yet. For example, three
            // records without codes give true. If an older record already has a code, sign is
            // false, so coding the newest record deducts no stock again.
            boolean sign = dcDrawdistributeInfoList.stream().allMatch(item -> ToolUtil.isEmpty(item.getDistCode()));
            logger.info(sign + "是否第一次分发单号");
            // 刷新分发单号
            DcDrawdistributeInfoEntity dcDrawdistributeInfo = dcDrawdistributeInfoList.get(0);
            // If the newest record already has a code, code generation and stock deduction are
            // skipped and only the print-status reset runs. Repeating the action therefore leaves
            // stock unchanged.
            if (ToolUtil.isEmpty(dcDrawdistributeInfo.getDistCode())) {
                // 生成分发信息单号
                BillCodeParam billCodeParam = BillCodeParam.build("DC_DRAWDISTRIBUTE_INFO",
                        InvocationInfoProxy.getTenantid(),
                        BeanMapper.map(dcDrawdistributeInfo, DcDrawdistributeInfoVO.class));
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                // On failure nothing has been written for this group yet, so the record keeps an
                // empty code and a later call tries again.
                if (!billCode.isSuccess()) {
                    throw new RuntimeException("网络异常， 编码生成失败， 请稍后再试");
                }
                update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                        .eq(DcDrawdistributeInfoEntity::getId, dcDrawdistributeInfo.getId())
                        .set(DcDrawdistributeInfoEntity::getDistCode, billCode.getData()));
                if (sign){
                    // 是否扣减图纸库存
                    List<DcDrawdistributeDrawinfoEntity> dcDrawdistributeDrawinfoList =
                            dcDrawdistributeDrawinfoMapper.selectList(new QueryWrapper<DcDrawdistributeDrawinfoEntity>()
                                    .lambda()
                                    .eq(DcDrawdistributeDrawinfoEntity::getPid, dcDrawdistributeInfo.getId())
                                    .eq(DcDrawdistributeDrawinfoEntity::getDr, 0));
                    // One matching line is enough. Each line's drawType is resolved through the
                    // support-defdoc reference, and the code of the first returned entry must
                    // equal the catalogue code while paperFlag equals PaperFlagEnum.ARE. Any
                    // exception, including an empty lookup result, is printed and counts that line
                    // as not matching. A record with no lines gives no deduction.
                    boolean paperFlag = dcDrawdistributeDrawinfoList.stream().anyMatch(item -> {
                        Boolean aBoolean = false;
                        try {
                            JSONArray specialtyReferValue = ReferObjectUtil.getReferEntityValue(item.getDrawType() + "",
                                    "support-defdoc");
                            logger.info(specialtyReferValue.toString() + ":specialtyReferValue");
                            aBoolean = DrawTypeEnum.CATALOGUE.getCode().equals(((JSONObject) specialtyReferValue.get(0)).get("code")) && PaperFlagEnum.ARE.getCode().equals(item.getPaperFlag());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return aBoolean;
                    });
                    logger.info(paperFlag + "是否纸质版");
                    if (paperFlag) {
                        // 扣减图纸库存
                        reduceInventory(drwgrpId, dcDrawdistributeInfo.getId());
                    }
                }
            }
            // This runs for every group, whether or not a code was generated. It sets all dr-0
            // drawings and distribution drawing lines of the group to not printed.
            dcDrawInfoService.update(new UpdateWrapper<DcDrawInfoEntity>().lambda()
                    .set(DcDrawInfoEntity::getPrintStatus, PrintStatusEnum.NOT_PRINT.getCode())
                    .eq(DcDrawInfoEntity::getDrwgrpId, drwgrpId)
                    .eq(BaseEntity::getDr, "0"));
            dcDrawdistributeDrawinfoService.update(new UpdateWrapper<DcDrawdistributeDrawinfoEntity>().lambda()
                    .set(DcDrawdistributeDrawinfoEntity::getPrintStatus, PrintStatusEnum.NOT_PRINT.getCode())
                    .eq(DcDrawdistributeDrawinfoEntity::getDrwgrpId, drwgrpId)
                    .eq(BaseEntity::getDr, "0"));

        }
    }

    /**
     * The copies are the sum of num over the record's dr-0 group lines, and a missing surplusNum
     * counts as 0. For example, a surplus of 10 with lines of 3 and 4 writes 3. A surplus of 5
     * throws the insufficient-stock error before any update.
     */
    private void reduceInventory(Long drwgrpId, Long drawdistributeId) {
        DcDrwgrpInfoEntity dcDrwgrpInfo = dcDrwgrpInfoService.getOne(new QueryWrapper<DcDrwgrpInfoEntity>().lambda()
                .eq(BaseEntity::getDr, 0)
                .eq(BaseEntity::getId, drwgrpId)
                .last("LIMIT 1"));
        List<DcDrawdistributeDrwgrpinfoEntity> dcDrawdistributeDrwgrpinfoList =
                dcDrawdistributeDrwgrpinfoMapper.selectList(new QueryWrapper<DcDrawdistributeDrwgrpinfoEntity>().lambda()
                .eq(BaseEntity::getDr, 0)
                .eq(DcDrawdistributeDrwgrpinfoEntity::getPid,drawdistributeId));
        int num = dcDrawdistributeDrwgrpinfoList.stream().mapToInt(DcDrawdistributeDrwgrpinfoEntity::getNum).sum();
        int surplusNum = ToolUtil.isNotEmpty(dcDrwgrpInfo.getSurplusNum()) ? dcDrwgrpInfo.getSurplusNum() : 0;
        if (surplusNum < num){
            throw new RuntimeException("库存量不足，请控制签发份数");
        }
        surplusNum = surplusNum - num;
        logger.info(surplusNum + "更新库存量");
        dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                .set(DcDrwgrpInfoEntity::getSurplusNum, surplusNum)
                .eq(BaseEntity::getId, dcDrwgrpInfo.getId())
                .eq(BaseEntity::getDr, 0));
        // The record stores the same remaining stock just written to the group.
        update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                .set(DcDrawdistributeInfoEntity::getSurplusNum, surplusNum)
                .eq(DcDrawdistributeInfoEntity::getId, drawdistributeId)
                .eq(BaseEntity::getDr, 0));
    }


}
