/*
 * Implements the detail-row service on top of BaseServiceImpl, adding only the bulk settle-flag
 * update. updateSettleFlag loads the rows with the given ids, sets the same flag on each one in
 * memory and writes them all back in one batch. It logs the ids, the loaded rows and the saved
 * rows as JSON.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.mapper.TemporaryUseRecordSubMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.service.ITemporaryUseRecordSubService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("temporaryUseRecordSubService")
public class TemporaryUseRecordSubServiceImpl extends BaseServiceImpl<TemporaryUseRecordSubMapper, TemporaryUseRecordSubEntity> implements ITemporaryUseRecordSubService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void updateSettleFlag(List ids, Integer settleFlag) {
        // A null or empty id list returns at once, so no IN clause with no values is built.
        if (CollectionUtils.isNotEmpty(ids)) {
            logger.info("子表键值:" + JSONObject.toJSONString(ids));
            LambdaQueryWrapper<TemporaryUseRecordSubEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.in(BaseEntity::getId, ids);
            // Ids with no matching row are simply absent from the result, so unknown ids are
            // skipped without error.
            List<TemporaryUseRecordSubEntity> list = super.list(wrapper);
            // When no id matches, nothing is updated and nothing after the first log line is
            // written.
            if (CollectionUtils.isNotEmpty(list)) {
                logger.info("子表数据:" + JSONObject.toJSONString(list));
                list.forEach(item -> {
                    item.setSettleFlag(settleFlag);
                });
                // The batch size is list.size(), so all loaded rows go out in a single batch; for
                // example, three ids that match three rows give one batch of three.
                super.saveOrUpdateBatch(list, list.size(), false);
                logger.info("修改状态成功--" + JSONObject.toJSONString(list));
            }
        }
    }
}
