/*
 * Handles POST dcDrawdistributeRecord/saveOrUpdate for drawing distribution records. The JSON body
 * is copied into a DcDrawdistributeRecordEntity and saved or updated through the service. The
 * entity is then copied back into a VO and wrapped in a success response.
 */
package com.lorlalio.business.dc.controller;

import com.lorlalio.business.dc.bean.DcDrawdistributeRecordEntity;
import com.lorlalio.business.dc.service.IDcDrawdistributeRecordService;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawdistributeRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 图纸分发记录: the records of drawings handed out, saved by the drawing application hook.
 */
@Controller
@RequestMapping("dcDrawdistributeRecord")
public class DcDrawdistributeRecordController {

    @Autowired
    private IDcDrawdistributeRecordService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DcDrawdistributeRecordVO> saveOrUpdate(@RequestBody DcDrawdistributeRecordVO saveOrUpdateVO) {
        DcDrawdistributeRecordEntity entity = BeanMapper.map(saveOrUpdateVO, DcDrawdistributeRecordEntity.class);
        service.saveOrUpdate(entity, false);
        // The reply is mapped from the entity after the save, not from the request VO, so it shows
        // any value the save set on the entity.
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, DcDrawdistributeRecordVO.class));
    }
}
