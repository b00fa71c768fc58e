/*
 * Serves the HTTP endpoints under /visual/map that save, update, read, delete and page through
 * custom map records. On save, a positive id updates the stored record's name and data. Any other
 * id maps the VO straight to a new entity carrying the caller's tenant. The listing is limited to
 * that same tenant and sorted by creation time.
 */
package com.lorlalio.business.datav.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.datav.bean.VisualMapEntity;
import com.lorlalio.business.datav.service.IVisualMapService;
import com.lorlalio.business.datav.vo.VisualMapVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName: VisualMapController
 * @Description: 自定义地图
 */
@Controller
@RequestMapping("/visual/map")
public class VisualMapController implements Serializable {

    /**
     * Needed because the controller implements Serializable.
     */
    private static final long serialVersionUID = 6365882043563591920L;

    @Autowired
    private IVisualMapService visualMapService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody VisualMapVO visualMapVo) {
        // A non-null id above zero means update. Null, zero or a negative id means create.
        if (visualMapVo.getId() != null && visualMapVo.getId() > 0L) {
            VisualMapEntity entity = visualMapService.getById(visualMapVo.getId());
            // An unknown id returns null instead of a CommonResponse, and nothing is saved.
            if (entity == null) {
                return null;
            }
            // Only name and data change on update. The tenant and other stored fields stay as they
            // were.
            entity.setName(visualMapVo.getName());
            entity.setData(visualMapVo.getData());
            visualMapService.saveOrUpdate(entity, false);
            return CommonResponse.success("修改成功");
        } else {
            // No id is generated here, unlike VisualController. The id mapped from the VO (null or
            // not positive) is passed to saveOrUpdate unchanged.
            VisualMapEntity entity = BeanMapper.map(visualMapVo, VisualMapEntity.class);
            // The tenant comes from the invocation context, not from the request body.
            entity.setTenantId(InvocationInfoProxy.getTenantid());
            visualMapService.saveOrUpdate(entity, false);
            return CommonResponse.success("保存成功");
        }
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<VisualMapVO> queryDetail(@RequestParam Long id) {
        VisualMapEntity entity = visualMapService.getById(id);
        if (entity != null) {
            return CommonResponse.success(BeanMapper.map(entity, VisualMapVO.class));
        } else {
            // A missing record returns null rather than a wrapped failure.
            return null;
        }
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> delete(@RequestParam Long id) {
        // The record is deleted directly by id, with no existence check.
        visualMapService.removeById(id);
        return CommonResponse.success("删除成功");
    }

    @RequestMapping(value = "/pageList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<VisualMapEntity>> pageList(@RequestBody QueryParam queryParam) {
        // The caller's tenant filter is forced into params, replacing any client-sent "tenantId"
        // value. Results are ordered by createTime descending, newest first.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("createTime", "desc");
        IPage<VisualMapEntity> pageData = visualMapService.queryPage(queryParam, false);
        return CommonResponse.success(pageData);
    }
}
