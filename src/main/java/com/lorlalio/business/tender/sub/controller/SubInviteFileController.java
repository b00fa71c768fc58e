/*
 * Receives file-upload results for invite bills and serves bill data. The POST endpoint loads a
 * bill by billId, stores the file id (and, for bid files, its online path) on either the template
 * or the contract fields depending on sourceType, sets that side's sync flag, saves, and echoes
 * the bill. The GET endpoint maps a stored bill onto its view object.
 */
package com.lorlalio.business.tender.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.sub.bean.SubInviteEntity;
import com.lorlalio.business.tender.sub.service.ISubInviteService;
import com.lorlalio.business.tender.sub.vo.SubInviteVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.DecimalFormat;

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
@RequestMapping("/subInviteFileUpdate/")
public class SubInviteFileController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISubInviteService subInviteService;

    /**
     * Reads billId, fileId, sourceType and fileOnlinePath from the body; an unknown billId returns
     * an error before anything is changed.
     */
    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData){

        JSONObject resp = new JSONObject();
        logger.info("----------updateFileInfo---------" + updateData.getString("sourceType"));
        SubInviteEntity subInviteEntity = subInviteService.selectById(updateData.getLong("billId"));
        if (subInviteEntity == null) {
            return CommonResponse.error("未找到对应的招标单据！");
        }

        // Comparing from the literal means any other sourceType, null included, takes the bid-file
        // branch.
        if("inviteFile".equals(updateData.getString("sourceType"))){

            //上传招标文件
            subInviteEntity.setContractTemplateFileId(updateData.getLong("fileId"));
            subInviteEntity.setContractTemplateFileSyncFlag(true);
        }else{

            //上传标书文件
            subInviteEntity.setContractFileId(updateData.getLong("fileId"));
            // The highlight copy starts with the same file id and path as the main file.
            subInviteEntity.setContractFileHighlightId(updateData.getLong("fileId"));
            subInviteEntity.setContractFilePath(updateData.getString("fileOnlinePath"));
            subInviteEntity.setContractFileHighlightPath(updateData.getString("fileOnlinePath"));
            subInviteEntity.setContractFileSyncFlag(true);
        }
        // Saved only after the sync flag is set, so the stored bill shows which side was updated.
        subInviteService.saveOrUpdate(subInviteEntity,false);

        resp.put("message","招标文件信息更新成功");
        resp.put("billData",subInviteEntity);

        return CommonResponse.success("招标文件信息更新成功！",resp);
    }

    @GetMapping(value = "getBillDataJson")
    public CommonResponse<SubInviteVO> getBillDataJson(@RequestParam Long id) {
        SubInviteEntity dataJson = subInviteService.selectById(id);
        // Copies the entity's fields onto the returned view object.
        SubInviteVO dataJsonVo = BeanMapper.map(dataJson, SubInviteVO.class);
        DecimalFormat df1 = new DecimalFormat("#,###.####");
        DecimalFormat df2 = new DecimalFormat("#,###.00");
        return CommonResponse.success(dataJsonVo);
    }
}
