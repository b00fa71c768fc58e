/*
 * Exposes two REST endpoints for the file data of a rent invite bill, both loading the bill
 * through the injected service by id. The update endpoint copies an uploaded file's id and online
 * path onto either the contract-template fields or the contract-file fields, marks that side as
 * synced, saves the entity and returns it. The read endpoint maps the bill to its view object and
 * fills display strings for each rent detail row.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.business.tender.rent.service.IRentInviteService;
import com.lorlalio.business.tender.rent.vo.RentInviteVO;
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

@RestController
@RequestMapping("/rentInviteFileUpdate/")
public class RentInviteFileController {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IRentInviteService rentInviteService;

    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject jsonObject){
        JSONObject resp = new JSONObject();
        logger.info("----------updateFileInfo---------" + jsonObject.getString("sourceType"));
        RentInviteEntity rentInviteEntity = rentInviteService.selectById(jsonObject.getLong("billId"));
        if (rentInviteEntity == null) {
            return CommonResponse.error("未找到对应的招标单据！");
        }
        // Any sourceType other than "inviteFile", including a missing one, takes the contract-file
        // branch.
        if ("inviteFile".equals(jsonObject.getString("sourceType"))) {
            rentInviteEntity.setContractTemplateFileId(jsonObject.getLong("fileId"));
            rentInviteEntity.setContractTemplateFileSyncFlag(true);
        } else {
            rentInviteEntity.setContractFileId(jsonObject.getLong("fileId"));
            // The highlight id and path are set to the same file as the contract file itself.
            rentInviteEntity.setContractFileHighlightId(jsonObject.getLong("fileId"));
            rentInviteEntity.setContractFilePath(jsonObject.getString("fileOnlinePath"));
            rentInviteEntity.setContractFileHighlightPath(jsonObject.getString("fileOnlinePath"));
            rentInviteEntity.setContractFileSyncFlag(true);
        }
        // The response carries the entity as it stands after this save.
        rentInviteService.saveOrUpdate(rentInviteEntity, false);
        resp.put("message", "招标文件信息更新成功");
        resp.put("billData", rentInviteEntity);
        return CommonResponse.success("招标文件信息更新成功！", resp);
    }

    @GetMapping("getBillDataJson")
    public CommonResponse<RentInviteVO> getBillDataJson(@RequestParam Long id) {
        RentInviteEntity rentInviteEntity = rentInviteService.selectById(id);
        RentInviteVO rentInviteVO = BeanMapper.map(rentInviteEntity, RentInviteVO.class);
        // Rate keeps up to four decimals with no padding: 1234.56789 becomes "1,234.5679".
        DecimalFormat df0 = new DecimalFormat("#,###.####");
        // Money always shows two decimals: 1234.5 becomes "1,234.50".
        DecimalFormat df2 = new DecimalFormat("#,##0.00");
        // Rows are only formatted when the detail list is present and non-empty.
        if (CollectionUtils.isNotEmpty(rentInviteVO.getRentDetailRecord())) {
            rentInviteVO.getRentDetailRecord().forEach(e -> {
                // A null rate or tax amount is formatted as zero, not left blank.
                e.setRateStr(df0.format(null != e.getRate() ? e.getRate() : BigDecimal.ZERO));
                e.setMoneyTaxStr(df2.format(null != e.getMoneyTax() ? e.getMoneyTax() : BigDecimal.ZERO));
            });
        }
        return CommonResponse.success(rentInviteVO);
    }
}
