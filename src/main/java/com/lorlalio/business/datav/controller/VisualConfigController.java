/*
 * Saves and reads a visual's design in two linked rows: the VisualEntity, which holds the
 * background URL, and the VisualConfigEntity, which holds the detail and component. The save
 * endpoint expects a JSON body with "visual" and "config" objects and updates the existing visual
 * row first, then the config row. The detail endpoint finds the config by visual id and returns it
 * beside the visual under the same two keys.
 */
package com.lorlalio.business.datav.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.datav.bean.VisualConfigEntity;
import com.lorlalio.business.datav.bean.VisualEntity;
import com.lorlalio.business.datav.service.IVisualConfigService;
import com.lorlalio.business.datav.service.IVisualService;
import com.lorlalio.business.datav.vo.VisualConfigVO;
import com.lorlalio.business.datav.vo.VisualVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: VisualConfigController
 */
@Controller
@RequestMapping("/visual/config")
public class VisualConfigController implements Serializable {

    private static final long serialVersionUID = 4361810168789479015L;

    @Autowired
    private IVisualConfigService visualConfigService;

    @Autowired
    private IVisualService visualService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody JSONObject saveData) {
        // Both rows must already exist, because the ids in the body are used to load them. Only
        // the background URL is taken from the "visual" part.
        VisualVO visualVo = saveData.getObject("visual", VisualVO.class);
        VisualEntity visualEntity = visualService.getById(visualVo.getId());
        visualEntity.setBackgroundUrl(visualVo.getBackgroundUrl());
        visualService.saveOrUpdate(visualEntity, false);

        VisualConfigVO visualConfigVo = saveData.getObject("config", VisualConfigVO.class);
        VisualConfigEntity visualConfigEntity = visualConfigService.getById(visualConfigVo.getId());
        // Only detail and component are copied from the "config" part, so fields such as visualId
        // keep their stored values.
        visualConfigEntity.setDetail(visualConfigVo.getDetail());
        visualConfigEntity.setComponent(visualConfigVo.getComponent());
        visualConfigService.saveOrUpdate(visualConfigEntity, false);
        return CommonResponse.success("修改成功");
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryDetail(@RequestParam Long visualId) {
        // The config is looked up by its visualId column, and the visual itself is loaded only
        // when that config exists.
        VisualConfigEntity entity = visualConfigService.queryByVisualId(visualId);
        if (entity != null) {
            VisualEntity visualEntity = visualService.getById(visualId);
            JSONObject resultJson = new JSONObject();
            // The "visual" and "config" keys match the keys the save endpoint reads, so a client
            // can send the loaded JSON straight back.
            resultJson.put("visual", visualEntity);
            resultJson.put("config", entity);
            return CommonResponse.success(resultJson);
        } else {
            // A visual with no config row gets null instead of a CommonResponse.
            return null;
        }
    }
}
