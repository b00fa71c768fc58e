/*
 * Two endpoints that an archive system calls on tender bills: one writes back where an archived
 * file now lives, the other returns a bill ready for display. updateFileInfo loads the bill named
 * by billId, then sets either the invite template fields or the contract file fields, chosen by
 * sourceType. It saves the bill and returns it in the response. getBillDataJson loads a bill by
 * id, maps it to a view object, and adds text fields to each detail row. Both endpoints share only
 * the injected invite service.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName： StuffInviteFileController
 * @Description： 招采招投标请求到档案系统接口处理实现类
 */
@RestController
@RequestMapping("/stuffInviteFileUpdate/")
public class StuffInviteFileController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IStuffInviteService stuffInviteService;

    /**
     * 更新完成归档信息
     */
    @PostMapping(value = "updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData){
        JSONObject resp = new JSONObject();
        logger.info( "----------updateFileInfo---------"+updateData.getString("sourceType"));
        // An unknown billId ends the request with an error before any field changes, so nothing is
        // saved.
        StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(updateData.getLong("billId"));
        if (stuffInviteEntity == null) {
            return CommonResponse.error("未找到对应的招标单据！");
        }
        // sourceType为inviteFile时更新招标模板文件，否则更新合同内容文件
        if("inviteFile".equals(updateData.getString("sourceType"))){
            stuffInviteEntity.setContractTemplateFileId(updateData.getLong("fileId"));
            // Marking the template as synced tells later readers of the bill that the archive now
            // holds this file.
            stuffInviteEntity.setContractTemplateFileSyncFlag(true);
        }else{
            stuffInviteEntity.setContractFileId(updateData.getLong("fileId"));
            // The archive sends a single file, so the same id and online path fill both the plain
            // and highlight contract fields.
            stuffInviteEntity.setContractFileHighlightId(updateData.getLong("fileId"));
            stuffInviteEntity.setContractFilePath(updateData.getString("fileOnlinePath"));
            stuffInviteEntity.setContractFileHighlightPath(updateData.getString("fileOnlinePath"));
            stuffInviteEntity.setContractFileSyncFlag(true);
        }
        // The save runs after the branch, so only the fields set in the chosen branch change on
        // the stored bill.
        stuffInviteService.saveOrUpdate(stuffInviteEntity, false);
        resp.put("message","招标文件信息更新成功");
        // The saved entity goes back in the response so the caller can see the fields it just
        // wrote.
        resp.put("billData",stuffInviteEntity);
        return CommonResponse.success("招标文件信息更新成功！",resp);
    }

    @GetMapping(value = "getBillDataJson")
    public CommonResponse<StuffInviteVO> getBillDataJson(@RequestParam Long id){
        StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(id);
        StuffInviteVO vo = BeanMapper.map(stuffInviteEntity, StuffInviteVO.class);
        // Rate keeps up to four decimals with no padding, so 1234.5 prints as "1,234.5", while
        // money always shows two, so 1234.5 prints as "1,234.50" and 0.5 as "0.50".
        DecimalFormat priceFmt = new DecimalFormat("#,###.####");
        DecimalFormat mnyFmt = new DecimalFormat("#,##0.00");
        if (CollectionUtils.isNotEmpty(vo.getStuffDetailRecord())) {
            vo.getStuffDetailRecord().forEach( item ->{
                // A null type is skipped, and a code other than 0, 1 or 2 leaves the name unset.
                if (null != item.getCalculateType()) {
                    switch (item.getCalculateType()){
                        case 0:
                            item.setCalculateTypeName("理计");
                            break;
                        case 1:
                            item.setCalculateTypeName("过磅");
                            break;
                        case 2:
                            item.setCalculateTypeName("点数");
                            break;
                        default:
                    }
                }
                // A null rate or taxed amount is formatted as zero, so these text fields are
                // always filled.
                item.setRateStr(priceFmt.format(null != item.getRate() ? item.getRate() : BigDecimal.ZERO));
                item.setMoneyTaxStr(mnyFmt.format(null != item.getMoneyTax() ? item.getMoneyTax() : BigDecimal.ZERO));
            });
        }
        return CommonResponse.success(vo);
    }

}
