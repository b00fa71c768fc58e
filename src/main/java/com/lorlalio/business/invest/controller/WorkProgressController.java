/*
 * Exposes POST workProgress/saveOrUpdate, which reads a WorkProgressVO from the JSON body and
 * converts it to a WorkProgressEntity with BeanMapper. It then passes the entity to
 * IWorkProgressService.saveOrUpdate and answers with a CommonResponse that wraps the record mapped
 * back to a VO.
 */
package com.lorlalio.business.invest.controller;

import com.lorlalio.business.invest.bean.WorkProgressEntity;
import com.lorlalio.business.invest.service.IWorkProgressService;
import com.lorlalio.business.invest.vo.WorkProgressVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 工程形象进度（明细保存时为没有主表的项目新建主表）
 */
@Controller
@RequestMapping("workProgress")
public class WorkProgressController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IWorkProgressService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<WorkProgressVO> saveOrUpdate(@RequestBody WorkProgressVO saveOrUpdateVO) {
        WorkProgressEntity entity = BeanMapper.map(saveOrUpdateVO, WorkProgressEntity.class);
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save, not from the request, so any
        // values the save sets on the entity reach the caller.
        WorkProgressVO vo = BeanMapper.map(entity, WorkProgressVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
}
