/*
 * Seal application service built on BaseServiceImpl over SealApplyMapper, adding a photo sync.
 * syncQunjieImage maps each detail still lacking a fetch date by its seal id. It then asks the
 * external service for every image of the application's third-party id and downloads those whose
 * seal id is in the map. After each successful download, it stamps the matching detail's fetch
 * date through the detail service.
 */
package com.lorlalio.business.seal.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.seal.bean.SealApplyDetailEntity;
import com.lorlalio.business.seal.bean.SealApplyEntity;
import com.lorlalio.business.seal.mapper.SealApplyMapper;
import com.lorlalio.business.seal.service.ISealApplyDetailService;
import com.lorlalio.business.seal.service.ISealApplyService;
import com.lorlalio.business.seal.util.QunJieRestUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sealApplyService")
public class SealApplyServiceImpl extends BaseServiceImpl<SealApplyMapper, SealApplyEntity> implements ISealApplyService {

    private final static Logger logger = LoggerFactory.getLogger(SealApplyServiceImpl.class);

    @Autowired
    private QunJieRestUtil qunJieRestUtil;
    @Autowired
    private ISealApplyDetailService detailService;

    /**
     * A failed listing request is dropped without logging. A failed download leaves the detail's
     * date null, so a later call tries that detail again.
     */
    @Override
    public void syncQunjieImage(String authority, SealApplyEntity entity) {
        // 只同步尚未取回照片的明细
        Map<String, Long> sealIdMap = new HashMap<>();
        for (SealApplyDetailEntity detailEntity : entity.getSealApplyDetailList()) {
            if(detailEntity.getImageLastDate()!=null){
                continue;
            }
            // When several details share a seal id, the map keeps only the last one's id, so only
            // that detail receives the photo.
            sealIdMap.put(detailEntity.getSealId(), detailEntity.getId());
        }

        JSONObject object = new JSONObject();
        // The request uses the third-party id that approval stored on the header.
        object.put("applyId", entity.getThirdId());
        CommonResponse<JSONArray> response = qunJieRestUtil.postReqGetArray(object, "api/file/getImageByApplyId");
        if(response.isSuccess()){
            JSONArray data = response.getData();
            for(int i=0;i<data.size();i++){
                JSONObject seal = data.getJSONObject(i);
                String sealId = seal.getString("sealId");
                Long detailId = sealIdMap.get(sealId);
                // Images for seals that were already fetched, or that are not on this application,
                // are skipped.
                if(detailId!=null) {
                    String url = seal.getString("url");
                    String filename = seal.getString("id");
                    String type = seal.getString("type");
                    // The detail id, turned into text, is passed together with the image's id, its
                    // type and the caller's authority.
                    Boolean b = qunJieRestUtil.downloadImage(url, filename, type, String.valueOf(detailId), authority);
                    if (b) {
                        // Only the fetch date column of that one detail row is updated.
                        LambdaUpdateWrapper<SealApplyDetailEntity> upd = new LambdaUpdateWrapper<>();
                        upd.eq(BaseEntity::getId, detailId);
                        upd.set(SealApplyDetailEntity::getImageLastDate, new Date());
                        detailService.update(upd);
                    }
                }
            }
        }
    }
}
