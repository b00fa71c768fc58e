/*
 * Exposes two HTTP endpoints for request log records. A POST stamps the incoming record with the
 * server's current time and saves it through the record service. A GET looks up one record by its
 * request id. Both endpoints convert between the VO and the entity with BeanMapper.
 */
package com.lorlalio.business.zdstender.talk.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.talk.vo.RecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/zdsTenderRecordApi/")
public class RecordApi {

    @Autowired
    private IRecordService recordService;

    /**
     * 保存请求日志记录
     * @param recordVO 请求日志记录VO
     * @return 保存后的RecordVO对象
     */
    @PostMapping("saveRecord")
    public CommonResponse<RecordVO> saveRecord(@RequestBody RecordVO recordVO) {
        // Copy the request body into an entity. The time set on the next line overwrites any call
        // time the client sent.
        RecordEntity entity = BeanMapper.map(recordVO, RecordEntity.class);
        // 设置API调用时间为当前时间
        entity.setApiCallTime(new Date());
        recordService.saveOrUpdate(entity, false);
        // Map back from the entity after saving, so the response carries the server-set call time
        // and whatever the save wrote onto the entity.
        RecordVO resultVO = BeanMapper.map(entity, RecordVO.class);
        return CommonResponse.success("保存请求日志成功！", resultVO);
    }

    @ApiOperation(value = "根据requestId查询请求日志记录")
    @GetMapping("getByRequestId")
    public CommonResponse<RecordVO> getByRequestId(@RequestParam String requestId) {
        LambdaQueryWrapper<RecordEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(RecordEntity::getRequestId, requestId);
        RecordEntity entity = recordService.getOne(queryWrapper);
        
        // When nothing matches, the endpoint returns an error response rather than a success with
        // null data, so callers must check the response status.
        if (entity == null) {
            return CommonResponse.error("未找到对应的请求日志记录");
        }
        
        RecordVO recordVO = BeanMapper.map(entity, RecordVO.class);
        return CommonResponse.success(recordVO);
    }
}
